/*
 * Wraps an optional NFTCollection as the detail response on top of BaseResponseModel. It parcels
 * that collection behind a 1/0 presence flag, and the parcel constructor checks the flag before
 * handing the rest of the parcel to NFTCollection.CREATOR.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class NFTCollectionDetailResponse(
    @SerializedName("nftCollection")
    var nftCollection: NFTCollection? = null

) : BaseResponseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NFTCollection.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * A null collection writes only 0. Otherwise this writes 1 followed by the collection's own
     * fields, so reads must test the flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nftCollection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call is needed because nftCollection is a var, and Kotlin will not
            // smart-cast a mutable property after a null check.
            nftCollection?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NFTCollectionDetailResponse> {
        override fun createFromParcel(parcel: Parcel): NFTCollectionDetailResponse {
            return NFTCollectionDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<NFTCollectionDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
