/*
 * Holds the list of NFT drop collections that Gson maps from a response's "data" key, and lets
 * that list cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step: a presence int, then the size, then each item written by
 * NFTDropCollection itself and read back through its CREATOR.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class NFTDropCollectionResponse(
    @SerializedName("data")
    val nftDropCollections: List<NFTDropCollection>?
) : BaseResponseModel(), Parcelable {
    // A presence flag, then the size and each item, mirroring writeToParcel
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null
        else List(source.readInt()) { NFTDropCollection.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (nftDropCollections == null) {
            // A null list writes only 0, while an empty list writes 1 then 0, so null and empty
            // stay distinct after reading back.
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(nftDropCollections.size)
            for (collection in nftDropCollections) {
                collection.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NFTDropCollectionResponse> = object : Parcelable.Creator<NFTDropCollectionResponse> {
            override fun createFromParcel(source: Parcel): NFTDropCollectionResponse = NFTDropCollectionResponse(source)
            override fun newArray(size: Int): Array<NFTDropCollectionResponse?> = arrayOfNulls(size)
        }
    }
}
