/*
 * Carries a claimed drop's contract address, token id and thumbnail from JSON, and is Parcelable
 * so ClaimNFTDropResponse can embed it. The three nullable strings are written and read in one
 * fixed order, so writeToParcel and createFromParcel must change together.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClaimNFTDrop(
    @SerializedName("contractAddress")
    val contractAddress: String?,
    @SerializedName("tokenId")
    val tokenId: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractAddress)
        parcel.writeString(tokenId)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimNFTDrop> {
        /**
         * Reads contractAddress, tokenId and thumbnail by position, and a null written by
         * writeString comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ClaimNFTDrop {
            return ClaimNFTDrop(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ClaimNFTDrop?> {
            return arrayOfNulls(size)
        }
    }
}
