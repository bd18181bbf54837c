/*
 * Response model holding one non-null Long mapped from the JSON key sTime, which can be passed
 * between Android components as a Parcel.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ServerTimeDigitalAssetResponse(
    @SerializedName("sTime")
    val sTime: Long
) : BaseResponseModel(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is written as a raw long with no presence marker, because sTime is
        // non-nullable.
        parcel.writeLong(sTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServerTimeDigitalAssetResponse> {
        override fun createFromParcel(parcel: Parcel): ServerTimeDigitalAssetResponse {
            // It must be read with readLong to match writeLong; any other read width would
            // misalign the Parcel.
            return ServerTimeDigitalAssetResponse(parcel.readLong())
        }

        override fun newArray(size: Int): Array<ServerTimeDigitalAssetResponse?> {
            return arrayOfNulls(size)
        }
    }
}
