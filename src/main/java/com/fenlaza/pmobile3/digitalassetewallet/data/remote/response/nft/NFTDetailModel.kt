/*
 * Holds one NFT's detail as Gson parses it from JSON, with every field nullable and defaulting to
 * null, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Strings go straight through
 * writeString/readString. Each nullable list, the nullable Int and the nested image object are
 * preceded by a 1/0 presence flag. Lists also carry their size, and each element then parcels
 * itself with its own writeToParcel and createFromParcel.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTDetailModel(
    @SerializedName("attributes")
    val attributes: List<NFTAttribute>? = null,
    @SerializedName("chain")
    val chain: String? = null,
    @SerializedName("contractName")
    val collectionName: String? = null,
    @SerializedName("contractAddress")
    val contractAddress: String? = null,
    @SerializedName("contractHyperlink")
    val contractAddressHyperlink: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("media")
    val media: List<NFTMedia>? = null,
    @SerializedName("ownedQty")
    val ownedQty: Int? = null,
    @SerializedName("ownedQtyDisplay")
    val ownedQtyDisplay: String? = null,
    @SerializedName("tokenId")
    val tokenId: String? = null,
    @SerializedName("tokenType")
    val tokenStandard: String? = null,
    @SerializedName("totalSupply")
    val totalSupply: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("image")
    val imageNFTDetail: ImageNFTDetail? = null
) : Parcelable {

    /**
     * Reads through to the nested image object, so the result is null when either the image or its
     * thumbnail is absent.
     */
    val thumbnailNFTDetail: String?
        get() {
            return imageNFTDetail?.thumbnail
        }

    fun getOriginalImageNFTDetail(): String? {
        return imageNFTDetail?.originalImage
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
     * Android looks for a Parcelable's factory.
     */
    companion object CREATOR : Parcelable.Creator<NFTDetailModel> {
        override fun createFromParcel(parcel: Parcel): NFTDetailModel {
            // Kotlin evaluates these arguments left to right, so their order is the read order and
            // must mirror writeToParcel field by field. Moving one argument shifts every later
            // read.
            return NFTDetailModel(
                parcel.let {
                    // A flag of 0 means the writer saw null. Otherwise the next int is the element
                    // count, for example flag 1, count 2, then two attribute records.
                    if (it.readInt() == 0) null
                    else {
                        ArrayList<NFTAttribute>().apply {
                            for (i in 0 until it.readInt()) add(NFTAttribute.createFromParcel(it))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.let {
                    if (it.readInt() == 0) null
                    else {
                        ArrayList<NFTMedia>().apply {
                            for (i in 0 until it.readInt()) add(NFTMedia.createFromParcel(it))
                        }
                    }
                },
                parcel.let {
                    // Absence is signalled by the flag, not the value, so an owned quantity of 0
                    // comes back as 0 rather than null.
                    if (it.readInt() == 0) null else it.readInt()
                },
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.let {
                    if (it.readInt() == 0) null else ImageNFTDetail.createFromParcel(it)
                },

                )
        }

        override fun newArray(size: Int): Array<NFTDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0, so it comes back empty rather
        // than null.
        attributes.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)

                it.forEach { nftAttribute ->
                    nftAttribute.writeToParcel(parcel, flags)
                }
            }
        }

        parcel.writeString(chain)
        parcel.writeString(collectionName)
        parcel.writeString(contractAddress)
        parcel.writeString(contractAddressHyperlink)
        parcel.writeString(description)

        media.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)

                it.forEach { nftMedia ->
                    nftMedia.writeToParcel(parcel, flags)
                }
            }
        }

        ownedQty.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        parcel.writeString(ownedQtyDisplay)
        parcel.writeString(tokenId)
        parcel.writeString(tokenStandard)
        parcel.writeString(totalSupply)
        parcel.writeString(name)
        parcel.writeString(assetId)

        // This must stay last to match the final constructor argument read in createFromParcel.
        imageNFTDetail.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

    }

}
