/*
 * Carries one NFT trait from JSON as three optional strings: display type, trait type and value.
 * It is made Parcelable by writing and reading those strings in one fixed order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTAttribute(
    @SerializedName("displayType")
    val displayType: String? = null,
    @SerializedName("traitType")
    val traitType: String? = null,
    @SerializedName("value")
    val value: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * If these writes are reordered without also reordering the reads in the parcel constructor,
     * fields will be swapped on read. For example, traitType would land in displayType.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayType)
        parcel.writeString(traitType)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTAttribute> {
        override fun createFromParcel(parcel: Parcel): NFTAttribute {
            return NFTAttribute(parcel)
        }

        override fun newArray(size: Int): Array<NFTAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
