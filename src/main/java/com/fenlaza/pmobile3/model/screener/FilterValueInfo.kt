package com.fenlaza.pmobile3.model.screener

import android.os.Parcel
import android.os.Parcelable

/**
 * One value of a screener filter: its code, its id, the operator shown with it and the value (a text, a number or a list of names).
 */
data class FilterValueInfo(
    var filterCodeMobile: String? = null,
    var filterValueId: Int? = null,
    var operatorDisplay: String? = null,
    var filterValueMobiles: Any? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(FilterValueInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filterCodeMobile)
        parcel.writeValue(filterValueId)
        parcel.writeString(operatorDisplay)
        parcel.writeValue(filterValueMobiles)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterValueInfo> {
        override fun createFromParcel(parcel: Parcel): FilterValueInfo = FilterValueInfo(parcel)

        override fun newArray(size: Int): Array<FilterValueInfo?> = arrayOfNulls(size)
    }
}
