/*
 * Models one stage of an NFT drop as Gson reads it from JSON, and flattens it to and from a
 * Parcel. writeToParcel and the Parcel constructor walk the seven fields in declaration order, so
 * any added or reordered field must be changed identically in both places.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NFTDropStage (
    @SerializedName("fromDate")
    val fromDate: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("nftDropId")
    val nftDropId: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("stageType")
    val stageType: Int?,
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("toDate")
    val toDate: String?
): Parcelable {
    /**
     * Each Int? and Boolean? takes one flag int, plus one value int when present; reading the
     * wrong count shifts every later field, starting with toDate.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromDate)
        parcel.writeString(id)
        parcel.writeString(nftDropId)
        parcel.writeString(note)
        // Nullable values are preceded by a 0/1 presence flag
        if (stageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stageType)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans go as ints: status = false writes the flag 1 and then 0, and the
            // constructor turns that second 0 back into false through != 0.
            parcel.writeInt(if (status) 1 else 0)
        }
        parcel.writeString(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTDropStage> {
        override fun createFromParcel(parcel: Parcel): NFTDropStage {
            return NFTDropStage(parcel)
        }

        override fun newArray(size: Int): Array<NFTDropStage?> {
            return arrayOfNulls(size)
        }
    }

}
