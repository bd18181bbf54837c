/*
 * Carries the result of sending an NFT, a message and a transaction id from the JSON keys message
 * and txnId, and makes it Parcelable. writeToParcel stores both strings in field order, and the
 * parcel constructor reads them back in that same order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTSend(
    @SerializedName("message")
    val message: String?,
    @SerializedName("txnId")
    val txnId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(txnId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTSend> {
        override fun createFromParcel(parcel: Parcel): NFTSend {
            return NFTSend(parcel)
        }

        override fun newArray(size: Int): Array<NFTSend?> {
            return arrayOfNulls(size)
        }
    }
}
