/*
 * Holds a subscription's price, point cost, optional product id, withdrawal code and two renewal
 * flags, and writes them to an Android parcel by hand. createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionInfo(val price: Float,
                            val point: Int,
                            val productId: Int?,
                            val withdrawalCode: String?,
                            val isLastSubscribed:Boolean,
                            val isRenewalBeforeExpiry:Boolean
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(price)
        parcel.writeInt(point)
        // A nullable Int gets a 0/1 presence flag first, so a missing id writes one int and a
        // present id writes two.
        if (productId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        parcel.writeString(withdrawalCode)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isLastSubscribed) 1 else 0)
        parcel.writeInt(if (isRenewalBeforeExpiry) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            return SubscriptionInfo(
                    price = parcel.readFloat(),
                    point = parcel.readInt(),
                    productId = if (parcel.readInt()==0)null else parcel.readInt(),
                    withdrawalCode = parcel.readString(),
                    isLastSubscribed = parcel.readInt() != 0,
                    isRenewalBeforeExpiry = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
