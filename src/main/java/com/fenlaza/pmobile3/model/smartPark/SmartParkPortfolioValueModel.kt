/*
 * Wraps an optional portfolio value payload in the shared response model and makes it parcelable.
 * A leading int flag records whether data is present, and the nested model's fields follow only
 * after a 1.
 */
package com.fenlaza.pmobile3.model.smartPark

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class SmartParkPortfolioValueModel(
    @SerializedName("data")
    val data: SmartParkPortfolioValueDataModel? = null
) : BaseResponseModel(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Writing only 0 when data is missing lets createFromParcel build a model with null
            // data without reading anything more.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested fields go directly after the flag, and the Creator reads them back
                // through SmartParkPortfolioValueDataModel.CREATOR.
                data.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SmartParkPortfolioValueModel> {
        override fun createFromParcel(parcel: Parcel): SmartParkPortfolioValueModel {
            parcel.apply {
                // Any flag other than 0 counts as present. A flag of 1, for example, leads to
                // reading the five nested fields.
                return SmartParkPortfolioValueModel(
                    if (parcel.readInt() == 0) null else SmartParkPortfolioValueDataModel.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        }

        override fun newArray(size: Int): Array<SmartParkPortfolioValueModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartParkPortfolioValueModel> = Creator()
    }
}
