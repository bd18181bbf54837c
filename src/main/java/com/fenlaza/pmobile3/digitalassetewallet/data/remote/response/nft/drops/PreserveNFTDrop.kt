/*
 * Carries the eligibility details of an NFT drop reservation, including an optional nested
 * ReserveClaimNFTDropMsg, and moves them through a Parcel. Strings are written directly with
 * writeString, which keeps nulls, while the nested message is guarded by a flag.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PreserveNFTDrop (
    @SerializedName("eligibilityType")
    val eligibilityType: String?,
    @SerializedName("reserveClaimMsg")
    val reserveClaimMsg: ReserveClaimNFTDropMsg?,
    @SerializedName("totalEligibile")
    val totalEligibile: String?
): Parcelable {
    /**
     * The order must match writeToParcel: eligibilityType, then the flag and optional message
     * body, then totalEligibile. The nested creator reads only the message's two strings before
     * totalEligibile is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ReserveClaimNFTDropMsg.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eligibilityType)
        // A leading 0/1 flag marks whether the nested value is present
        if (reserveClaimMsg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reserveClaimMsg.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalEligibile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreserveNFTDrop> {
        override fun createFromParcel(parcel: Parcel): PreserveNFTDrop {
            return PreserveNFTDrop(parcel)
        }

        override fun newArray(size: Int): Array<PreserveNFTDrop?> {
            return arrayOfNulls(size)
        }
    }
}
