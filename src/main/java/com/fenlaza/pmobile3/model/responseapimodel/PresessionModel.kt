/*
 * Holds a pre-session reply, with a public key, random number, session ID and URL set, and
 * converts it to and from a Parcel. Each nullable Int, Boolean and Urls field is written behind a
 * presence flag: 1 followed by the value, or 0 alone. createFromParcel reads the flag first to
 * decide whether a value follows, so both methods must keep the same order.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

data class PresessionModel(
    val code: Int?,
    val msg: String?,
    val publicKey: String?,
    val randomNo: String?,
    val sessionID: String?,
    val touchIDEnabled: Boolean?,
    val disasterRecovery: Boolean?,
    val urls: Urls?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a code of 200 writes 1 then 200, while a null code writes only 0, so the
        // reader reads no value after it.
        code?.let {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Strings need no presence flag because Parcel.writeString records a null by itself.
        parcel.writeString(msg)
        parcel.writeString(publicKey)
        parcel.writeString(randomNo)
        parcel.writeString(sessionID)
        touchIDEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (touchIDEnabled) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        disasterRecovery?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (disasterRecovery) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // The nested Urls writes its own fields right after the flag, and Urls.CREATOR reads them
        // back from the same position.
        urls?.let {
            parcel.writeInt(1)
            urls.writeToParcel(parcel, flags)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PresessionModel> {
        override fun createFromParcel(parcel: Parcel): PresessionModel {
            val code: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val msg = parcel.readString()
            val publicKey = parcel.readString()
            val randomNo = parcel.readString()
            val sessionID = parcel.readString()
            val touchIDEnabled: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val disasterRecovery: Boolean? =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val urls: Urls? = if (parcel.readInt() == 0) null else Urls.CREATOR.createFromParcel(parcel)
            return PresessionModel(code, msg, publicKey, randomNo, sessionID, touchIDEnabled, disasterRecovery, urls)
        }

        override fun newArray(size: Int): Array<PresessionModel?> {
            return arrayOfNulls(size)
        }
    }
}
