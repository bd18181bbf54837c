/*
 * Describes the outcome of validating an NFT send: an auth token, a fee symbol, gas estimates held
 * as strings and an optional list of FailedValidation entries. It is mapped from JSON through
 * SerializedName keys and is Parcelable. The four strings go out first in declaration order, then
 * the list, and the parcel constructor reads them back in the same sequence.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NFTValidateSend(
    @SerializedName("authToken")
    val authToken: String?,
    @SerializedName("feeSymbol")
    val feeSymbol: String?,
    @SerializedName("gasEstimation")
    val gasEstimation: String?,
    @SerializedName("usdGasEstimation")
    val usdGasEstimation: String?,
    @SerializedName("failedValidation")
    val failedValidations: List<FailedValidation>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The count read after the presence flag sizes the ArrayList. Each entry is then
            // decoded by FailedValidation's creator, which consumes exactly what that entry's
            // writeToParcel produced.
            val size = parcel.readInt()
            ArrayList<FailedValidation>(size).apply {
                for (i in 0 until size) {
                    add(FailedValidation.CREATOR.createFromParcel(parcel))
                }
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authToken)
        parcel.writeString(feeSymbol)
        parcel.writeString(gasEstimation)
        parcel.writeString(usdGasEstimation)
        // The list is stored as a presence int, then a count, then each entry. For two failures
        // the parcel holds 1, 2 and then both encoded entries, while a null list is a single 0.
        if (failedValidations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(failedValidations.size)
            for (validation in failedValidations) {
                validation.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTValidateSend> {
        override fun createFromParcel(parcel: Parcel): NFTValidateSend {
            return NFTValidateSend(parcel)
        }

        override fun newArray(size: Int): Array<NFTValidateSend?> {
            return arrayOfNulls(size)
        }
    }
}
