/*
 * Wraps one optional NFTDetailModel found under the JSON key nft and adds Parcelable support on
 * top of BaseResponseModel. Only the nft field is written to the parcel, as a 0/1 presence flag
 * followed by the model's own parcel layout.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class NFTDetailResponse(
    @SerializedName("nft")
    var nft: NFTDetailModel? = null
) : BaseResponseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<NFTDetailResponse> {
        override fun createFromParcel(parcel: Parcel): NFTDetailResponse {
            return NFTDetailResponse(
                parcel.let {
                    // A flag of 0 restores a null nft. Otherwise the detail model reads the rest
                    // of its fields itself.
                    if (it.readInt() == 0) null else NFTDetailModel.createFromParcel(it)
                }
            )
        }

        override fun newArray(size: Int): Array<NFTDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        nft.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
