/*
 * Wraps the alertSettings array of a notification-settings API reply and adds Parcelable support
 * on top of BaseResponseModel. The parcel holds only the list, written as a presence marker, a
 * count and each WalletNotificationSetting in turn. Those items in turn embed their own
 * sub-settings.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class WalletNotificationSettingResponse(

    @field:SerializedName("alertSettings")
    val walletNotificationSettings: List<WalletNotificationSetting>?

) : BaseResponseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing from BaseResponseModel is written here, so a copy rebuilt through CREATOR carries
     * only the list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (walletNotificationSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(walletNotificationSettings.size)
            for (item in walletNotificationSettings) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletNotificationSettingResponse> {
        override fun createFromParcel(parcel: Parcel): WalletNotificationSettingResponse {
            val hasWalletNotificationSettings = parcel.readInt()
            val walletNotificationSettings = if (hasWalletNotificationSettings == 0) {
                null
            } else {
                // For example, two settings are written as 1,2 followed by both items. Those items
                // are read back in order, so any change to WalletNotificationSetting's layout
                // shifts everything after it.
                val size = parcel.readInt()
                ArrayList<WalletNotificationSetting>(size).apply {
                    for (i in 0 until size) {
                        add(WalletNotificationSetting.createFromParcel(parcel))
                    }
                }
            }
            return WalletNotificationSettingResponse(walletNotificationSettings)
        }

        override fun newArray(size: Int): Array<WalletNotificationSettingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
