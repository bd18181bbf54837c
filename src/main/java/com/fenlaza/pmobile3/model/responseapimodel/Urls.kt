package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Web addresses that the pre-session call hands to the app.
 */
data class Urls(
    val promotion: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotion)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Urls> {
        override fun createFromParcel(parcel: Parcel): Urls = Urls(parcel)

        override fun newArray(size: Int): Array<Urls?> = arrayOfNulls(size)
    }
}
