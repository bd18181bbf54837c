/*
 * A nullable coin count made Parcelable by hand. writeToParcel and the private constructor handle
 * the single value, and CREATOR rebuilds instances.
 */
package com.fenlaza.pmobile3.model.profileModel

import android.os.Parcel
import android.os.Parcelable

/**
 * A number of coins.
 */
data class CoinModel(
    val pointValue: Int? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    /**
     * writeValue lets a null count come back as null, which writeInt could not do.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pointValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CoinModel> {
        override fun createFromParcel(parcel: Parcel): CoinModel = CoinModel(parcel)

        override fun newArray(size: Int): Array<CoinModel?> = arrayOfNulls(size)
    }
}
