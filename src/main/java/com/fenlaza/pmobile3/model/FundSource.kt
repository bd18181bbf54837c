package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An item of a drop-down: text is shown, value is sent.
 */
data class FundSource(
    val text: String? = null,
    val value: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FundSource> {
        override fun createFromParcel(parcel: Parcel): FundSource = FundSource(parcel)

        override fun newArray(size: Int): Array<FundSource?> = arrayOfNulls(size)
    }
}
