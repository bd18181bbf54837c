/*
 * Describes an NFT collection from a Gson-parsed response, including its NFTModel list and
 * ownership count, and parcels it by hand. writeToParcel and the parcel constructor walk the
 * fields in the same order. The nullable list and the nullable Int are each preceded by a 1 or 0
 * flag, because unlike strings they have no built-in way to carry null.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The property thumbnailUri is filled from the JSON key "thumbnail". nftList has no default, so
 * every call to the primary constructor must supply it, even if only as null.
 */
data class NFTCollection(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nftList")
    val nftList: List<NFTModel>?,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("thumbnail")
    val thumbnailUri: String? = null,

    @SerializedName("tokenType")
    val tokenType: String? = null,

    @SerializedName("ownedNFTs")
    val ownedNFTs: Int? = null,
    @SerializedName("ownedNFTsDisplay")
    val ownedNFTsDisplay: String? = null,
    @SerializedName("assetId")
    val assetId: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // presence flag, then item count and items
        if (parcel.readInt() == 0) null else {
            // The count written by writeToParcel sizes the list. Each item is read through
            // NFTModel's creator, which must consume exactly the bytes NFTModel.writeToParcel
            // produced so that symbol and the later fields stay aligned.
            val size = parcel.readInt()
            ArrayList<NFTModel>(size).apply {
                repeat(size) {
                    add(NFTModel.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(name)
        if (nftList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nftList.size)
            nftList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(symbol)
        parcel.writeString(thumbnailUri)
        parcel.writeString(tokenType)
        // If ownedNFTs is 5, this writes 1 and then 5; if it is null, it writes only 0. The
        // constructor reads the second Int only after it sees a non-zero flag.
        if (ownedNFTs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ownedNFTs)
        }
        parcel.writeString(ownedNFTsDisplay)
        parcel.writeString(assetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTCollection> {
        override fun createFromParcel(parcel: Parcel): NFTCollection {
            return NFTCollection(parcel)
        }

        override fun newArray(size: Int): Array<NFTCollection?> {
            return arrayOfNulls(size)
        }
    }
}
