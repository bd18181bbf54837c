/*
 * Holds one upcoming category, with a code, a display text and its exchanges, and flattens it to
 * an Android Parcel. writeToParcel emits the fields in the order the private Parcel constructor
 * reads them, so both must change together.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

data class UpComingCategoriesData(
    val typeCode: Int? = null,
    val typeDisplay: String? = null,
    val availableExchanges: ArrayList<ExchangeModel>? = null
) : Parcelable {
    // Nullable values are prefixed with a 0/1 presence flag; lists are written as size followed by items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ExchangeModel>(size).also { list ->
                repeat(size) { list.add(ExchangeModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null typeCode writes only 0, while a value of 5 writes 1 then 5. typeDisplay needs no
        // flag because writeString stores null itself.
        if (typeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeCode)
        }
        parcel.writeString(typeDisplay)
        if (availableExchanges == null) {
            // An empty list writes 1 then 0, so it reads back as an empty list, not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableExchanges.size)
            for (model in availableExchanges) {
                // Items are written inline, so ExchangeModel must read exactly what it writes or
                // every later field shifts.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpComingCategoriesData> {
            override fun createFromParcel(parcel: Parcel): UpComingCategoriesData {
                return UpComingCategoriesData(parcel)
            }

            override fun newArray(size: Int): Array<UpComingCategoriesData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
