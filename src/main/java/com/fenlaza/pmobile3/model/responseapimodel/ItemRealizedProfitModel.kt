/*
 * Carries fifteen optional text fields and lets Android move them between components inside a
 * Parcel. writeToParcel writes the fields in declaration order. The CREATOR companion rebuilds an
 * instance by reading them back in that same order and passing them positionally to the
 * constructor, so the two sequences must stay aligned.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

data class ItemRealizedProfitModel(
    val counterID: String? = null,
    val name: String? = null,
    val date: String? = null,
    val contractNo: String? = null,
    val mode: String? = null,
    val action: String? = null,
    val qty: String? = null,
    val buyPrice: String? = null,
    val sellPrice: String? = null,
    val symbol: String? = null,
    val profit: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val exchange: String? = null,
    val exchangeDisplay: String? = null
): Parcelable{

    /**
     * This write order is the wire format. Adding, removing or reordering a field here without the
     * same change in createFromParcel shifts every later value into the wrong property. Null
     * fields are written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(counterID)
        parcel.writeString(name)
        parcel.writeString(date)
        parcel.writeString(contractNo)
        parcel.writeString(mode)
        parcel.writeString(action)
        parcel.writeString(qty)
        parcel.writeString(buyPrice)
        parcel.writeString(sellPrice)
        parcel.writeString(symbol)
        parcel.writeString(profit)
        parcel.writeString(product)
        parcel.writeString(productIcon)
        parcel.writeString(exchange)
        parcel.writeString(exchangeDisplay)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemRealizedProfitModel> {
        override fun createFromParcel(parcel: Parcel): ItemRealizedProfitModel {
            // Arguments are positional, so the k-th readString fills the k-th constructor
            // property; for example, the eighth read becomes buyPrice.
            return ItemRealizedProfitModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<ItemRealizedProfitModel?> {
            return arrayOfNulls(size)
        }
    }
}
