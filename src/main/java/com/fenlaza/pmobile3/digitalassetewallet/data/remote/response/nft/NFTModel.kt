/*
 * Holds one NFT entry parsed by Gson from the JSON keys in the SerializedName annotations, and
 * makes it Parcelable so it can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Strings go in declaration order, the quantity
 * and the image each follow an int flag, and the image writes and reads its own fields through
 * ImageNFTDetail.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTModel(
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("tokenId")
    val tokenId: String? = null,
    @SerializedName("contractAddress")
    val contractAddress: String? = null,
    @SerializedName("contractName")
    val contractName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("ownedQty")
    val ownedQty: Int? = null,
    @SerializedName("ownedQtyDisplay")
    val ownedQtyDisplay: String? = null,
    @SerializedName("tokenType")
    val tokenType: String? = null,
    @SerializedName("image")
    val imageNFTDetail: ImageNFTDetail? = null,

    ) : Parcelable {

    /**
     * The order of fields here is the parcel format. Adding or reordering a field needs the same
     * change in createFromParcel, or every later read lands on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetId)
        parcel.writeString(tokenId)
        parcel.writeString(contractAddress)
        parcel.writeString(contractName)
        parcel.writeString(name)
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        val ownedQty = this.ownedQty
        if (ownedQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For ownedQty = 5 the parcel gets 1 then 5. For null it gets only 0, so the reader
            // never reads a second int.
            parcel.writeInt(ownedQty)
        }
        parcel.writeString(ownedQtyDisplay)
        parcel.writeString(tokenType)
        val imageNFTDetail = this.imageNFTDetail
        if (imageNFTDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields follow the flag directly, so ImageNFTDetail.CREATOR must read them
            // back at the same position.
            imageNFTDetail.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTModel> {
        override fun createFromParcel(parcel: Parcel): NFTModel {
            return NFTModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) ImageNFTDetail.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<NFTModel?> {
            return arrayOfNulls(size)
        }
    }

}
