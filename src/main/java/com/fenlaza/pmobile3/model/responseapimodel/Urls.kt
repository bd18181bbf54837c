package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Web addresses that the pre-session call hands to the app (also stored as the KEY_LIST_URL JSON). Parcelled by hand: PresessionModel calls Urls.CREATOR.
 */
data class Urls(
    val promotion: String? = null,
    val faq: String? = null,
    val forgotPwd: String? = null,
    val accountOpening: String? = null,
    val termsAndConditions: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promotion)
        parcel.writeString(faq)
        parcel.writeString(forgotPwd)
        parcel.writeString(accountOpening)
        parcel.writeString(termsAndConditions)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Urls> {
        override fun createFromParcel(parcel: Parcel): Urls = Urls(parcel)

        override fun newArray(size: Int): Array<Urls?> = arrayOfNulls(size)
    }
}
