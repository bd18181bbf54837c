/*
 * Describes one media entry of an NFT as parsed by Gson. It is parcelled as a presence-flagged
 * byte count followed by three nullable strings in declaration order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTMedia(
    @SerializedName("bytes")
    val bytes: Int? = null,
    @SerializedName("format")
    val format: String? = null,
    @SerializedName("gateway")
    val gateway: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NFTMedia> {
        override fun createFromParcel(parcel: Parcel): NFTMedia {
            return NFTMedia(
                parcel.let {
                    // The first int is a presence flag, so a null byte count comes back null and a
                    // real 0 comes back 0.
                    if (it.readInt() == 0) null else {
                        it.readInt()
                    }
                }, parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NFTMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bytes.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        // Strings need no flag because writeString accepts null. Their order must match the three
        // readString calls in createFromParcel.
        parcel.writeString(format)
        parcel.writeString(gateway)
        parcel.writeString(thumbnail)
    }

}
