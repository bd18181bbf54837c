/*
 * Wraps the drop found under the JSON key data, on top of BaseResponseModel, and parcels it. Only
 * claimNFTDrop goes into the parcel: an int flag, then, when present, the three strings that
 * ClaimNFTDrop writes.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ClaimNFTDropResponse(
    @SerializedName("data")
    val claimNFTDrop: ClaimNFTDrop?,
) : BaseResponseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) followed by the nested value
        val claimNFTDrop = this.claimNFTDrop
        if (claimNFTDrop == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            claimNFTDrop.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimNFTDropResponse> {
        override fun createFromParcel(parcel: Parcel): ClaimNFTDropResponse {
            // A flag of 0 gives a null drop and stops reading. Any other value hands the rest of
            // the parcel to ClaimNFTDrop.CREATOR.
            return ClaimNFTDropResponse(
                if (parcel.readInt() == 0) null else ClaimNFTDrop.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClaimNFTDropResponse?> {
            return arrayOfNulls(size)
        }
    }
}
