/*
 * Carries a validated order between Android components as a Parcel written by hand. writeToParcel
 * and the private Parcel constructor must handle the nine fields in the same order with matching
 * calls, or every later field is read into the wrong property.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The order as the server validated it, sent back unchanged to submit it.
 */
data class TradeOrderResultModel(
    val counterID: String? = null,
    val action: Int? = null,
    val orderType: String? = null,
    val limitPrice: BigDecimal? = null,
    val quantity: Long? = null,
    val settlementCurrency: String? = null,
    val payment: Int? = null,
    val timeInForce: String? = null,
    val usedForceKey: String? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readValue(TradeOrderResultModel::class.java.classLoader) as BigDecimal?,
        parcel.readValue(Long::class.java.classLoader) as Long?,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Strings use writeString, while the nullable Int, Long and BigDecimal use writeValue.
     * writeValue tags each value's type, so a null comes back as null and the BigDecimal is
     * written as a Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(counterID)
        parcel.writeValue(action)
        parcel.writeString(orderType)
        parcel.writeValue(limitPrice)
        parcel.writeValue(quantity)
        parcel.writeString(settlementCurrency)
        parcel.writeValue(payment)
        parcel.writeString(timeInForce)
        parcel.writeString(usedForceKey)
    }

    override fun describeContents(): Int = 0

    /**
     * The platform finds the creator through this static field, which must be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<TradeOrderResultModel> {
        override fun createFromParcel(parcel: Parcel): TradeOrderResultModel = TradeOrderResultModel(parcel)

        override fun newArray(size: Int): Array<TradeOrderResultModel?> = arrayOfNulls(size)
    }
}
