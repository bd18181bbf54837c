/*
 * Top-level response holding an optional DigitalAssetNotification, which can be passed as a
 * Parcel. It writes a 0/1 presence flag and, when the value is present, hands off to the nested
 * object's writeToParcel. The constructor mirrors this by reading the flag and calling the
 * DigitalAssetNotification Parcel constructor on the same stream.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class DigitalAssetNotificationResponse(
    @SerializedName("data")
    val data: DigitalAssetNotification? = null
): BaseResponseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            x -> if (x == 0) null else DigitalAssetNotification(parcel)
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null){
            parcel.writeInt(0)
        }else{
            // For a page with one item and totalRow 1, the stream is 1, 1, 1, then the item's
            // fields, then 1, 1.
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetNotificationResponse {
            return DigitalAssetNotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<DigitalAssetNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
