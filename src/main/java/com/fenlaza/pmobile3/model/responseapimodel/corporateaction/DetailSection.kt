/*
 * Carries an exchange display string and an optional list of Detail records across Android
 * parcels. The reading constructor and writeToParcel must use the same field order.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

data class DetailSection(
        val poemsExchangeDisplay: String?= null,
        var details: ArrayList<Detail>? = null
        ): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.let { parcel1 ->
                val size = parcel1.readInt()
                val list = ArrayList<Detail>(size)
                for(i in 0 until size)list.add(Detail.CREATOR.createFromParcel(parcel1))
                list
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poemsExchangeDisplay)
        // A null list is written as a single 0. A two-item list is written as 1, then 2, then both
        // Detail records.
        if(details==null)parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(details!!.size)
            for(detail in details!!)detail.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailSection> {
        override fun createFromParcel(parcel: Parcel): DetailSection {
            return DetailSection(parcel)
        }

        override fun newArray(size: Int): Array<DetailSection?> {
            return arrayOfNulls(size)
        }
    }
}
