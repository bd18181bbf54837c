/*
 * Carries five required text fields through an Android Parcel. They are written in declaration
 * order, and CREATOR reads them back in that same order.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

data class LinkUserTwoFA (
    val deviceID: String,
    val deviceName: String,
    val deviceOpt: String,
    val displayName: String,
    val twoFAUserName: String
    ): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceID)
        parcel.writeString(deviceName)
        parcel.writeString(deviceOpt)
        parcel.writeString(displayName)
        parcel.writeString(twoFAUserName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkUserTwoFA> {
        override fun createFromParcel(parcel: Parcel): LinkUserTwoFA {
            // Each read is forced non-null with !!, so a parcel holding null at any of the five
            // positions throws NullPointerException here instead of producing an object.
            return LinkUserTwoFA(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LinkUserTwoFA?> {
            return arrayOfNulls(size)
        }
    }
}
