/*
 * Holds a code and message pair from the JSON reply, and parcels them as two strings in a fixed
 * order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReserveClaimNFTDropMsg (
    @SerializedName("code")
    val code: String?,
    @SerializedName("msg")
    val msg: String?
): Parcelable {
    /**
     * Reads code and then msg, mirroring writeToParcel; swapping either side would silently
     * exchange the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * PreserveNFTDrop uses this creator to rebuild its nested message.
     */
    companion object CREATOR : Parcelable.Creator<ReserveClaimNFTDropMsg> {
        override fun createFromParcel(parcel: Parcel): ReserveClaimNFTDropMsg {
            return ReserveClaimNFTDropMsg(parcel)
        }

        override fun newArray(size: Int): Array<ReserveClaimNFTDropMsg?> {
            return arrayOfNulls(size)
        }
    }
}
