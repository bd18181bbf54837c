/*
 * Holds one top-level notification setting with its display text, key, optional list of
 * sub-settings and on/off flag. It is filled from JSON through Gson and moved across Android
 * components as a Parcelable. Each sub-setting is written inline in the same parcel, so the parcel
 * layout here depends on SubWalletNotificationSetting's own layout. Reading must follow the exact
 * write order: display, key, the list, then the flag.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletNotificationSetting(
    @SerializedName("display")
    var display: String? = null,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("subSettings")
    val subSettings: List<SubWalletNotificationSetting>? = null,
    @SerializedName("value")
    var value: Boolean? = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display)
        parcel.writeString(key)
        // A null list writes only 0, while a present list writes 1, its size, then each item. An
        // empty list therefore writes 1,0, which keeps it distinct from null when read back.
        if (subSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subSettings.size)
            for (item in subSettings) {
                // Items carry no length marker, so the reader must consume each one with
                // SubWalletNotificationSetting.createFromParcel at the same position.
                item.writeToParcel(parcel, flags)
            }
        }
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletNotificationSetting> {
        override fun createFromParcel(parcel: Parcel): WalletNotificationSetting {
            val display = parcel.readString()
            val key = parcel.readString()
            val subSettingsHasValue = parcel.readInt()
            val subSettings = if (subSettingsHasValue == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is presized with the count written earlier, and exactly that many items
                // are read before the flag.
                ArrayList<SubWalletNotificationSetting>(size).apply {
                    for (i in 0 until size) {
                        add(SubWalletNotificationSetting.createFromParcel(parcel))
                    }
                }
            }
            val hasValue = parcel.readInt()
            // This is the same presence-then-value scheme used for the sub-setting flag, so ints
            // 1,1 give true.
            val value = if (hasValue != 0) parcel.readInt() != 0 else null
            return WalletNotificationSetting(display, key, subSettings, value)
        }

        override fun newArray(size: Int): Array<WalletNotificationSetting?> {
            return arrayOfNulls(size)
        }
    }
}
