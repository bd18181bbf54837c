/*
 * Models one notification as Gson maps it and makes it Parcelable field by field. Strings use
 * writeString and readString, which carry null on their own. The nullable Boolean needs its own
 * flag int followed by 1 or 0. Values are read back by position, so any change to field order,
 * count or type must be made the same way in writeToParcel and the constructor. The containers
 * that embed this encoding inline depend on the two staying in step.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DigitalAssetNotificationItem(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("createdDate")
    val createdDate: String? = null,
    @SerializedName("firmId")
    val firmId: String? = null,
    @SerializedName("modifiedDate")
    val modifiedDate: String? = null,
    @SerializedName("notiId")
    val notiId: String? = null,
    @SerializedName("notiStatus")
    var notiStatus: Boolean? = null,
    @SerializedName("tittle")
    val tittle: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("msg")
    val msg: String? = null,
) : Parcelable
{
    // The arguments follow the write order: five strings, then the status flag and its value, then
    // three strings.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let{x -> if (x == 0) null else parcel.readInt() != 0},
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(createdDate)
        parcel.writeString(firmId)
        parcel.writeString(modifiedDate)
        parcel.writeString(notiId)
        // For example, notiStatus false writes 1 then 0. The constructor reads that as present,
        // then evaluates 0 != 0 and gets false. A null writes only 0.
        if(notiStatus == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(if(notiStatus == true) 1 else 0)
        }
        parcel.writeString(tittle)
        parcel.writeString(userId)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetNotificationItem> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetNotificationItem {
            return DigitalAssetNotificationItem(parcel)
        }

        override fun newArray(size: Int): Array<DigitalAssetNotificationItem?> {
            return arrayOfNulls(size)
        }
    }


}
