/*
 * Response model holding a single nullable text field named data, which can be passed between
 * Android components as a Parcel.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class FAQsDigitalAssetResponse(
    val data: String? = null,
) : BaseResponseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only data goes into the Parcel; writeString accepts null, so a missing value survives
        // the round trip.
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQsDigitalAssetResponse> {
        override fun createFromParcel(parcel: Parcel): FAQsDigitalAssetResponse {
            // Reads back the one string that writeToParcel wrote.
            return FAQsDigitalAssetResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<FAQsDigitalAssetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
