/*
 * Carries sell-side holding figures, such as available units, minimum holding and redemption
 * amounts and the currencies a payment can use, and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep one field order, including the
 * presence flags and the list size, or reading the Parcel back will misalign.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class SellInfoList constructor(val availableUnit: String? = null,
                                    val fundSource: FundSource? = null,
                                    val minHoldingAmt: String? = null,
                                    val minHoldingUnit: String? = null,
                                    val minRedeemAmt: String? = null,
                                    val minRedeemUnit: String? = null,
                                    val noOfDecUnits: String? = null,
                                    val paymentCurrencies: List<FundSource>? = null,
                                    val fundCurrency : String? = null) : Parcelable {
  /**
   * Prefers fundCurrency when some payment currency has that value, otherwise the first payment
   * currency; null if the list is null or empty. For example, fundCurrency USD with [HKD, USD]
   * gives USD, and with [HKD, EUR] gives HKD.
   */
  val defaultCurrency: String? get() {
    paymentCurrencies?.let {
      for (items in it)
        if (fundCurrency == items.value)
          return fundCurrency
    }

    return paymentCurrencies?.getOrNull(0)?.value
  }

  // Nullable values are preceded by a 0/1 presence flag
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    if (parcel.readInt() == 0) null else FundSource.CREATOR.createFromParcel(parcel),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
      ArrayList<FundSource>(size).apply {
        repeat(size) { add(FundSource.CREATOR.createFromParcel(parcel)) }
      }
    },
    parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(availableUnit)
    if (fundSource == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      fundSource.writeToParcel(parcel, flags)
    }
    parcel.writeString(minHoldingAmt)
    parcel.writeString(minHoldingUnit)
    parcel.writeString(minRedeemAmt)
    parcel.writeString(minRedeemUnit)
    parcel.writeString(noOfDecUnits)
    if (paymentCurrencies == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The Parcel constructor reads this size to know how many FundSource entries follow.
      parcel.writeInt(paymentCurrencies.size)
      for (source in paymentCurrencies)
        source.writeToParcel(parcel, flags)
    }
    parcel.writeString(fundCurrency)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SellInfoList> {
    override fun createFromParcel(parcel: Parcel): SellInfoList {
      return SellInfoList(parcel)
    }

    /**
     * Android uses this to allocate arrays of this type, whose entries start as null.
     */
    override fun newArray(size: Int): Array<SellInfoList?> {
      return arrayOfNulls(size)
    }
  }


}
