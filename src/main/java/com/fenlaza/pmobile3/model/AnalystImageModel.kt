package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An image of an article or report.
 */
data class AnalystImageModel(
    val url: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AnalystImageModel> {
        override fun createFromParcel(parcel: Parcel): AnalystImageModel = AnalystImageModel(parcel)

        override fun newArray(size: Int): Array<AnalystImageModel?> = arrayOfNulls(size)
    }
}
