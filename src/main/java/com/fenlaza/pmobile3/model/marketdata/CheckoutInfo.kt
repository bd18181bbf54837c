/*
 * Carries a checkout result's message, status, product group, optional product id and optional
 * flag, and lets it travel through an Android Parcel.
 */
package com.fenlaza.pmobile3.model.marketdata

import android.os.Parcel
import android.os.Parcelable

class CheckoutInfo(
    val msg: String?,
    val status: String?,
    val productGroup: String?,
    val productId: Int?,
    val isL2CashNon: Boolean?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; each nullable value is stored as a
     * presence int (0 means null) followed by the value only when present.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
    )

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(status)
        parcel.writeString(productGroup)

        if (productId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }

        if (isL2CashNon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0, so true is written as presence 1 then value 1.
            parcel.writeInt(if (isL2CashNon) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckoutInfo> {
        override fun createFromParcel(parcel: Parcel): CheckoutInfo {
            return CheckoutInfo(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutInfo?> {
            return arrayOfNulls(size)
        }
    }
}
