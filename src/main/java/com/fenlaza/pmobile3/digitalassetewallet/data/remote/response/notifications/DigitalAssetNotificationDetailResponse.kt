/*
 * Wraps a single optional notification item as a BaseResponseModel response that can pass through
 * a Parcel. A 0/1 int flag marks whether the item is present. When it is, the item's fields follow
 * inline and are read by calling the item's Parcel constructor directly rather than through its
 * CREATOR.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class DigitalAssetNotificationDetailResponse(
    @SerializedName("data")
    val data: DigitalAssetNotificationItem? = null
) : BaseResponseModel(), Parcelable
{
    constructor(parcel: Parcel) : this(parcel.readInt().let { i -> if (i == 0) null else DigitalAssetNotificationItem(parcel) }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // There is no length prefix here: the item writes its own fields, and the reader
            // depends on consuming exactly as many values as were written.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetNotificationDetailResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetNotificationDetailResponse {
            return DigitalAssetNotificationDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<DigitalAssetNotificationDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
