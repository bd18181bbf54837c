/*
 * Holds one order-history entry as nine non-null strings and flattens it to and from a Parcel so
 * it can be passed between Android components; writeToParcel and Creator must agree on field
 * order.
 */
package com.fenlaza.pmobile3.model.usso.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model returned by USSO webservice for getting Order History
 */
data class OrderHistoryItemModel(
    var amendOrWithdrawQty: String = "",
    var message: String = "",
    var orderStatus: String = "",
    var orderStatusDesc: String = "",
    var price: String = "",
    var qty: String = "",
    var remainingQty: String = "",
    var time: String = "",
    var statusColor: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back purely by
     * position, so adding or reordering a field means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amendOrWithdrawQty)
        parcel.writeString(message)
        parcel.writeString(orderStatus)
        parcel.writeString(orderStatusDesc)
        parcel.writeString(price)
        parcel.writeString(qty)
        parcel.writeString(remainingQty)
        parcel.writeString(time)
        parcel.writeString(statusColor)
    }

    class Creator : Parcelable.Creator<OrderHistoryItemModel> {
        override fun createFromParcel(parcel: Parcel): OrderHistoryItemModel {
            // Each readString result is forced non-null with !!, so a parcel holding a null string
            // in any slot throws NullPointerException instead of building a model.
            return OrderHistoryItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderHistoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryItemModel> = Creator()
    }
}
