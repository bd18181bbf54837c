package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A choice shown by name and sent by value.
 */
data class MapModel(
    val name: String? = null,
    val value: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapModel> {
        override fun createFromParcel(parcel: Parcel): MapModel = MapModel(parcel)

        override fun newArray(size: Int): Array<MapModel?> = arrayOfNulls(size)
    }
}
