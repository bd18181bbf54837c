/*
 * Holds the JSON "data" object of an NFT drop details reply as a nullable NFTDropDetails, and lets
 * the whole reply travel in an Android Parcel. The secondary constructor reads back exactly what
 * writeToParcel writes, so the two must always change together.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class NFTDropDetailsResponse (
    @SerializedName("data")
    val nftDropCollections: NFTDropDetails?
): BaseResponseModel(), Parcelable {
    /**
     * Reads the presence flag first; a 0 yields a null field and consumes no further data from the
     * parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NFTDropDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested value is present
        if (nftDropCollections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nftDropCollections.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTDropDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): NFTDropDetailsResponse {
            return NFTDropDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<NFTDropDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
