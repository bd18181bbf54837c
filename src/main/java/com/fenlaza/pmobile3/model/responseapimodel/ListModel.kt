/*
 * Carries one flat record of nullable text fields and a single nullable Boolean, and makes it
 * Parcelable by hand so it can travel between Android components. writeToParcel writes every field
 * in declaration order, and CREATOR.createFromParcel reads them back positionally into the
 * constructor. The two sides share no state; they agree only on order and types, so both must
 * change together.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null except tradable, which defaults to false, so an instance built with
 * no arguments still has a definite tradable value.
 */
data class ListModel(
   val aveCostPrice: String? = null,
   val closingPrice: String? = null,
   val counterID: String? = null,
   val mktValue: String? = null,
   val name: String? = null,
   val qty: String? = null,
   val suspendedQty: String? = null,
   val totalCost: String? = null,
   val tradedCurr: String? = null,
   val symbol: String? = null,
   val market: String? = null,
   val exchange: String? = null,
   val delayIndicator: String? = null,
   val totalQty: String? = null,
   val unsettledPurchases: String? = null,
   val unsettledSales: String? = null,
   val tradable: Boolean? = false,
   val productIcon: String? = null,
   val couponRate: String? = null,
   val maturityDate: String? = null,
   val counterCurrency: String? = null,
   val secCode: String? = null,
   val unrealizedPL: String? = null,
   val unrealizedPLPercent: String? = null,
   val lastDonePrice: String? = null,
   val instrumentCode: String? = null
): Parcelable {
   /**
    * Each write here pairs with the read at the same position in createFromParcel; adding,
    * removing or reordering a field on one side shifts every later value into the wrong property.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(aveCostPrice)
      parcel.writeString(closingPrice)
      parcel.writeString(counterID)
      parcel.writeString(mktValue)
      parcel.writeString(name)
      parcel.writeString(qty)
      parcel.writeString(suspendedQty)
      parcel.writeString(totalCost)
      parcel.writeString(tradedCurr)
      parcel.writeString(symbol)
      parcel.writeString(market)
      parcel.writeString(exchange)
      parcel.writeString(delayIndicator)
      parcel.writeString(totalQty)
      parcel.writeString(unsettledPurchases)
      parcel.writeString(unsettledSales)
      // Nullable flag: a presence marker, then the value itself when present
      if (tradable == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // Worked cases: true writes 1 then 1, false writes 1 then 0, and null writes a single 0
         // with no second int.
         parcel.writeInt(if (tradable) 1 else 0)
      }
      parcel.writeString(productIcon)
      parcel.writeString(couponRate)
      parcel.writeString(maturityDate)
      parcel.writeString(counterCurrency)
      parcel.writeString(secCode)
      parcel.writeString(unrealizedPL)
      parcel.writeString(unrealizedPLPercent)
      parcel.writeString(lastDonePrice)
      parcel.writeString(instrumentCode)
   }

   /**
    * Zero signals that the parcel holds no special objects such as file descriptors.
    */
   override fun describeContents(): Int {
      return 0
   }

   /**
    * Android finds the creator through a static field named CREATOR, which this named companion
    * object provides.
    */
   companion object CREATOR : Parcelable.Creator<ListModel> {
      override fun createFromParcel(parcel: Parcel): ListModel {
         // Arguments are positional, so their order must match the constructor; the tradable
         // argument reads a presence int and reads a second int only when the first is nonzero.
         return ListModel(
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
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
         )
      }

      /**
       * Slots start as null and are filled by the caller.
       */
      override fun newArray(size: Int): Array<ListModel?> {
         return arrayOfNulls(size)
      }
   }

}
