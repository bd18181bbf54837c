/*
 * Holds one account's portfolio value snapshot, which Gson fills from the JSON keys, and passes it
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use
 * the same field order: two strings, then two serialized BigDecimals, then a string.
 */
package com.fenlaza.pmobile3.model.smartPark

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SmartParkPortfolioValueDataModel(
    @SerializedName("accNo")
    val accNo: String? = null,
    @SerializedName("reportDate")
    val reportDate: String? = null,
    @SerializedName("marketValue")
    val marketValue: BigDecimal?,
    @SerializedName("mmfReturns")
    val mMFReturns: BigDecimal?,
    @SerializedName("currCode")
    val currCd: String? = null
) : Parcelable {
    /** The returns, under their JSON name. */
    val mmfReturns: BigDecimal?
        get() = mMFReturns

    class Creator : Parcelable.Creator<SmartParkPortfolioValueDataModel> {
        override fun createFromParcel(parcel: Parcel): SmartParkPortfolioValueDataModel {
            // Reads fields in the order writeToParcel writes them. If either side is reordered,
            // values land in the wrong fields, for example the report date in accNo.
            return SmartParkPortfolioValueDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SmartParkPortfolioValueDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartParkPortfolioValueDataModel> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accNo)
        out.writeString(reportDate)
        // Each BigDecimal is written as a Serializable, so a null amount comes back as null
        // instead of failing.
        out.writeSerializable(marketValue)
        out.writeSerializable(mMFReturns)
        out.writeString(currCd)
    }
}
