/*
 * Response model holding a single nullable text field named data, with Parcelable support so it
 * can be passed between Android components.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PrivacyPolicyDigitalAssetResponse(
    val data: String? = null,
) : BaseResponseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only data is parcelled; a null value is written as null and comes back as null from
        // readString.
        parcel.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivacyPolicyDigitalAssetResponse> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicyDigitalAssetResponse {
            // Mirrors writeToParcel by reading that one string back.
            return PrivacyPolicyDigitalAssetResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<PrivacyPolicyDigitalAssetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
