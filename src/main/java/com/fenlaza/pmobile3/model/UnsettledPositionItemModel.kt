/*
 * Holds one unsettled position row, mostly as nullable display strings plus a numeric base amount
 * and a tradable flag, and lets it pass through Android Parcels. writeToParcel writes every field
 * in a fixed order, and the private parcel constructor reads them back in that same order, so the
 * two must always change together. CREATOR routes incoming parcels to that constructor.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so an instance built with no arguments has all strings null and
 * tradable false.
 */
data class UnsettledPositionItemModel(
    val amountDue: String? = null,
    val amountDueBase: Double? = null,
    val amountDueColor: String? = null,
    val counterID: String? = null,
    val currency: String? = null,
    val delayIndicator: String? = null,
    val detailURI: String? = null,
    val id: String? = null,
    val market: String? = null,
    val name: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val tradable: Boolean = false,
    val price: String? = null,
    val quantity: String? = null,
    val lvt: String? = null,
    val exchangeRate: String? = null,
    val indicator: String? = null,
    val tradeType: String? = null,
    val indicatorDisplay: String? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * recreating the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UnsettledPositionItemModel> =
            object : Parcelable.Creator<UnsettledPositionItemModel> {
                override fun createFromParcel(source: Parcel): UnsettledPositionItemModel = UnsettledPositionItemModel(
                    parcel = source
                )

                // Returns an array of the requested size filled with nulls for the framework to
                // populate.
                override fun newArray(size: Int): Array<UnsettledPositionItemModel?> = arrayOfNulls(size)
            }
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(amountDue)
            // Presence flag followed by the value when not null
            if (amountDueBase == null) {
                // A null amountDueBase writes only the int 0, so the reader must skip readDouble
                // for it.
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amountDueBase)
            }
            writeString(amountDueColor)
            writeString(counterID)
            writeString(currency)
            writeString(delayIndicator)
            writeString(detailURI)
            writeString(id)
            writeString(market)
            writeString(name)
            writeString(product)
            writeString(productIcon)
            // The reader treats any nonzero int as true.
            writeInt((if (tradable) 1 else 0))
            writeString(price)
            writeString(quantity)
            writeString(lvt)
            writeString(exchangeRate)
            writeString(indicator)
            writeString(tradeType)
            writeString(indicatorDisplay)
        }

    /**
     * If a read here is moved, values land in the wrong fields without any error.
     */
    private constructor(parcel: Parcel) : this(
        amountDue = parcel.readString(),
        amountDueBase = if (parcel.readInt() == 0) null else parcel.readDouble(),
        amountDueColor = parcel.readString(),
        counterID = parcel.readString(),
        currency = parcel.readString(),
        delayIndicator = parcel.readString(),
        detailURI = parcel.readString(),
        id = parcel.readString(),
        market = parcel.readString(),
        name = parcel.readString(),
        product = parcel.readString(),
        productIcon = parcel.readString(),
        tradable = parcel.readInt() != 0,
        price = parcel.readString(),
        quantity = parcel.readString(),
        lvt = parcel.readString(),
        exchangeRate = parcel.readString(),
        indicator = parcel.readString(),
        tradeType = parcel.readString(),
        indicatorDisplay = parcel.readString()
    )
}
