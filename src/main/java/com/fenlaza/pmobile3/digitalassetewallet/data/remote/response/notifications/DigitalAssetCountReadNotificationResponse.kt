/*
 * Holds an optional integer count from a Gson-mapped response and adds Parcelable support on top
 * of BaseResponseModel. The value is written as a presence flag followed by the number, and the
 * Parcel constructor reads them back in that same order.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class DigitalAssetCountReadNotificationResponse(
    @SerializedName("data")
    val data: Int? = null
): BaseResponseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let{x -> if (x == 0) null else parcel.readInt()}) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, data = 5 writes the ints 1 and 5. A null writes only 0, which the
        // constructor turns back into null without reading a second int.
        if(data == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(data)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetCountReadNotificationResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetCountReadNotificationResponse {
            return DigitalAssetCountReadNotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<DigitalAssetCountReadNotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
