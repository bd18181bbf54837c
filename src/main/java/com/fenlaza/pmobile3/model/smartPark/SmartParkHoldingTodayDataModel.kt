/*
 * Holds one account's holding figures for a report date, read from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * nine values in the same order, from account number down to the expand flag. isExpand has no
 * serialized name and is a mutable flag that travels through the parcel alongside the response
 * fields.
 */
package com.fenlaza.pmobile3.model.smartPark

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class SmartParkHoldingTodayDataModel(
    @SerializedName("accNo") val accNo: String? = null,
    @SerializedName("reportDate") val reportDate: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("investedCost") val investedCost: BigDecimal?,
    @SerializedName("holdingUnits") val holdingUnits: BigDecimal?,
    @SerializedName("mmfNavPrice") val mMFNAVPrice: BigDecimal?,
    @SerializedName("marketValue") val marketValue: BigDecimal?,
    @SerializedName("totalMmfReturns") val totalMMFReturns: BigDecimal?,
    var isExpand: Boolean = false
) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accNo)
        parcel.writeString(reportDate)
        parcel.writeString(currency)
        // BigDecimal is Serializable, so each amount keeps its full scale, and a null amount is
        // written and read back as null.
        parcel.writeSerializable(investedCost)
        parcel.writeSerializable(holdingUnits)
        parcel.writeSerializable(mMFNAVPrice)
        parcel.writeSerializable(marketValue)
        parcel.writeSerializable(totalMMFReturns)
        // Stored as 1 or 0; createFromParcel maps any nonzero int back to true.
        parcel.writeInt(if (isExpand) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<SmartParkHoldingTodayDataModel> {
        override fun createFromParcel(parcel: Parcel): SmartParkHoldingTodayDataModel {
            // Arguments follow the write order exactly; reading one field out of place would shift
            // every later value.
            return SmartParkHoldingTodayDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SmartParkHoldingTodayDataModel?> {
            return arrayOfNulls(size)
        }
    }

    // The NAV price, also read under this name by the Smart Park screens.
    @get:JvmName("getMMFNAVPriceAlias")
    val MMFNAVPrice: BigDecimal?
        get() = mMFNAVPrice
}
