/*
 * Wraps an optional NFTSend under the JSON key data, extends BaseResponseModel and is Parcelable.
 * The payload is written as a presence int followed, when present, by NFTSend's own fields.
 * NFTSend's write and read orders must therefore stay matched for this class to decode.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class NFTSendResponse(
    @SerializedName("data")
    val nFTSend: NFTSend?
) : BaseResponseModel(), Parcelable {
    /**
     * A flag of 0 yields null and reads nothing more, and any other value hands the rest to
     * NFTSend's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NFTSend.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nFTSend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nFTSend.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTSendResponse> {
        override fun createFromParcel(parcel: Parcel): NFTSendResponse {
            return NFTSendResponse(parcel)
        }

        override fun newArray(size: Int): Array<NFTSendResponse?> {
            return arrayOfNulls(size)
        }
    }
}
