/*
 * Wraps the JSON "data" object of a drop reservation reply as an optional PreserveNFTDrop, so the
 * whole reply can be parcelled. Parcelling nests: this class writes a flag, then PreserveNFTDrop
 * writes its fields and, in turn, its own flagged message.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PreserveNFTDropResponse (
    @SerializedName("data")
    val preserveNFTDrop: PreserveNFTDrop?
): BaseResponseModel(), Parcelable {
    /**
     * A flag of 0 gives a null preserveNFTDrop; a flag of 1 hands the rest of the parcel to
     * PreserveNFTDrop's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PreserveNFTDrop.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested value is present
        if (preserveNFTDrop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preserveNFTDrop.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreserveNFTDropResponse> {
        override fun createFromParcel(parcel: Parcel): PreserveNFTDropResponse {
            return PreserveNFTDropResponse(parcel)
        }

        override fun newArray(size: Int): Array<PreserveNFTDropResponse?> {
            return arrayOfNulls(size)
        }
    }
}
