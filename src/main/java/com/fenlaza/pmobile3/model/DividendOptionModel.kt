/*
 * The Parcelable code here is written by hand: writeToParcel writes four strings, and CREATOR
 * rebuilds the object through the private Parcel constructor. Any added field must go into both
 * places at the same position.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A dividend option of a fund (pay out or reinvest).
 */
data class DividendOptionModel(
    val divPlan: String? = null,
    val divPlanDesc: String? = null,
    val fundSource: String? = null,
    val childCount: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parcel.writeString accepts null, so a null field is written as is and reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(divPlan)
        parcel.writeString(divPlanDesc)
        parcel.writeString(fundSource)
        parcel.writeString(childCount)
    }

    /**
     * No file descriptors are carried, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion must be named CREATOR, because Android looks up a Parcelable's creator by that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<DividendOptionModel> {
        override fun createFromParcel(parcel: Parcel): DividendOptionModel = DividendOptionModel(parcel)

        override fun newArray(size: Int): Array<DividendOptionModel?> = arrayOfNulls(size)
    }
}
