/*
 * Describes a drop collection parsed from JSON, where several property names differ from their
 * keys (name, thumbnail, contractAddress), and parcels it as six nullable strings. writeToParcel
 * and createFromParcel pair up by position only, so both must list the fields in the same order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTDropCollection(
    @SerializedName("name")
    val assetCollectionName: String?,
    @SerializedName("thumbnail")
    val assetUrl: String?,
    @SerializedName("assetId")
    val assetId: String?,
    @SerializedName("firmId")
    val firmId: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("contractAddress")
    val contractId: String?,
) : Parcelable {

    /**
     * The order is collection name, image url, asset id, firm id, id, contract id, and a null
     * string is kept as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assetCollectionName)
        parcel.writeString(assetUrl)
        parcel.writeString(assetId)
        parcel.writeString(firmId)
        parcel.writeString(id)
        parcel.writeString(contractId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTDropCollection> {
        override fun createFromParcel(parcel: Parcel): NFTDropCollection {
            return NFTDropCollection(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NFTDropCollection?> {
            return arrayOfNulls(size)
        }
    }

}
