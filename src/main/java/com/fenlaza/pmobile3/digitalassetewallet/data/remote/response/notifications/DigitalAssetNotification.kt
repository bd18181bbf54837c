/*
 * Holds a list of notification items and a total row count, as Gson maps them, and flattens both
 * into a Parcel. Each nullable field is preceded by an int flag, 0 for absent and 1 for present.
 * The list adds its size and then each item's own encoding inline. The constructor must read in
 * exactly the write order: list flag, size, items, totalRow flag, totalRow.
 */
package com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.notifications

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DigitalAssetNotification(
    @SerializedName("notifications")
    var notifications: List<DigitalAssetNotificationItem?>? = null,
    @SerializedName("totalRow")
    val totalRow: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let{x ->
            if (x == 0) null else {
                // Item count followed by the items, without per-item flags
                val size = parcel.readInt()
                // The size read from the stream is both the initial capacity and the loop count,
                // so it must equal the number of items that were written.
                val list = ArrayList<DigitalAssetNotificationItem?>(size)
                for (i in 0 until size) {
                    list.add(DigitalAssetNotificationItem.createFromParcel(parcel))
                }
                list
            }
        },
        parcel.readInt().let{x -> if (x == 0) null else parcel.readInt()}) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(notifications == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, two items give 1, 2, then the first item's fields, then the second
            // item's fields.
            parcel.writeInt(notifications!!.size)
            notifications!!.forEach{
                    item -> item!!.writeToParcel(parcel, flags)
            }

        }
        if(totalRow == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(totalRow ?: 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DigitalAssetNotification> {
        override fun createFromParcel(parcel: Parcel): DigitalAssetNotification {
            return DigitalAssetNotification(parcel)
        }

        override fun newArray(size: Int): Array<DigitalAssetNotification?> {
            return arrayOfNulls(size)
        }
    }
}
