/*
 * Wraps the API's list of UpComingDetailModel entries, extends BaseResponseModel and makes the
 * result Parcelable. The list travels as a presence flag, then its size, then each model's own
 * nested data, and is read back in that order through UpComingDetailModel.CREATOR.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UpComingDetailResponseModel(
    val data: ArrayList<UpComingDetailModel>? = null
) :BaseResponseModel(), Parcelable {
    // The list is prefixed with a 0/1 presence flag, then its size and items
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<UpComingDetailModel>(size).also { list ->
                repeat(size) { list.add(UpComingDetailModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes 0 alone. Three models write 1, then 3, then the three models in
        // order.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (model in data) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field so the framework can find it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpComingDetailResponseModel> {
            override fun createFromParcel(parcel: Parcel): UpComingDetailResponseModel {
                return UpComingDetailResponseModel(parcel)
            }

            // Supplies a typed array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<UpComingDetailResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
