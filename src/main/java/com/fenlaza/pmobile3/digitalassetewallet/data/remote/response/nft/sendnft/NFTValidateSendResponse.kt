/*
 * Wraps an optional NFTValidateSend under the JSON key data, together with flags saying whether a
 * password or a two-factor step is required. It extends BaseResponseModel and is Parcelable. Each
 * of the three fields is written as a presence int followed, when present, by its value. The
 * parcel constructor consumes them in that same order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.sendnft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class NFTValidateSendResponse(
    @SerializedName("data")
    val nFTValidateSend: NFTValidateSend?,
    @SerializedName("passwordRequire")
    val passwordRequire: Boolean?,
    @SerializedName("twoFARequire")
    val twoFARequire: Boolean?
) : BaseResponseModel(), Parcelable {
    /**
     * Each argument reads its own presence int before its value, so the order of these three
     * expressions must match the three blocks in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NFTValidateSend.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nFTValidateSend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nFTValidateSend.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes two ints: presence, then 1 for true or 0 for false. So true is
        // stored as 1, 1, false as 1, 0, and null as a single 0.
        if (passwordRequire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (passwordRequire) 1 else 0)
        }
        if (twoFARequire == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (twoFARequire) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTValidateSendResponse> {
        override fun createFromParcel(parcel: Parcel): NFTValidateSendResponse {
            return NFTValidateSendResponse(parcel)
        }

        override fun newArray(size: Int): Array<NFTValidateSendResponse?> {
            return arrayOfNulls(size)
        }
    }
}
