/*
 * Wraps a list of today-holding records in a base response and parcels it as a null marker, then
 * the size, then each record in turn; createFromParcel reads the same sequence back.
 */
package com.fenlaza.pmobile3.model.smartPark

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SmartParkHoldingTodayModel(
    @SerializedName("data") val data: List<SmartParkHoldingTodayDataModel>? = emptyList()
) :BaseResponseModel(),Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then 0 and comes back as an
        // empty list, not null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Each record writes its own nine fields inline, so the reader must call the record's
            // CREATOR once per counted item.
            data.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartParkHoldingTodayModel> {
        override fun createFromParcel(parcel: Parcel): SmartParkHoldingTodayModel {
            // Null marker, then size, then each item written without a per-item flag
            val list: ArrayList<SmartParkHoldingTodayDataModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // For two records the parcel holds 1, 2 and then both records, so the list is
                // presized to 2.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(SmartParkHoldingTodayDataModel.CREATOR.createFromParcel(parcel))
                }
            }
            return SmartParkHoldingTodayModel(list)
        }

        override fun newArray(size: Int): Array<SmartParkHoldingTodayModel?> {
            return arrayOfNulls(size)
        }
    }
}
