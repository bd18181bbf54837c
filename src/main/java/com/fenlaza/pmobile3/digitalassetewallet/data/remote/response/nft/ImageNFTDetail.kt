/*
 * Holds an NFT's three optional image strings, parsed from JSON by Gson, and makes them Parcelable
 * so they can be passed between Android components. The parcel constructor reads the strings back
 * in the same order that writeToParcel writes them, so any change to one must be matched in the
 * other.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImageNFTDetail(
    @SerializedName("originalImage")
    val originalImage: String? = null,
    @SerializedName("originalImageAlternative")
    val originalImageAlternative: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order is original, alternative, thumbnail. writeString accepts null and readString
     * returns it, so missing images survive the round trip as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalImage)
        parcel.writeString(originalImageAlternative)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageNFTDetail> {
        override fun createFromParcel(parcel: Parcel): ImageNFTDetail {
            return ImageNFTDetail(parcel)
        }

        override fun newArray(size: Int): Array<ImageNFTDetail?> {
            return arrayOfNulls(size)
        }
    }
}
