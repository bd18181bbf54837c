/*
 * Holds one notification sub-setting as parsed by Gson: the display text, the key and an on/off
 * flag. It can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: display, key, then the flag.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubWalletNotificationSetting(
    @SerializedName("display")
    val display: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("value")
    var value: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(key)
        // The flag is copied to a local so the null check can smart-cast it. A null flag is
        // written as a single 0, and a set flag as 1 followed by 1 or 0.
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubWalletNotificationSetting> {
        override fun createFromParcel(parcel: Parcel): SubWalletNotificationSetting {
            return SubWalletNotificationSetting(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubWalletNotificationSetting?> {
            return arrayOfNulls(size)
        }
    }
}
