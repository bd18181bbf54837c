/*
 * Response model holding a single nullable text field named data, with Parcelable support so it
 * can be passed between Android components.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class TermsOfServiceDigitalAssetResponse(
    val data: String? = null,
) : BaseResponseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only data is parcelled; writeString encodes null as well, so the field can be absent.
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsOfServiceDigitalAssetResponse> {
        override fun createFromParcel(parcel: Parcel): TermsOfServiceDigitalAssetResponse {
            // Reads the same single string back, so the restored object equals the one written.
            return TermsOfServiceDigitalAssetResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<TermsOfServiceDigitalAssetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
