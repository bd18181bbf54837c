/*
 * Carries a dividend list with its last-updated date and a flag, and converts them to an Android
 * Parcel and back. The private Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them: the date string, then the list, then the flag.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class CashDividendDataModel(val lastUpdatedDate: String?=null, val cashDividends: ArrayList<CashDividendModel>?=null, @Transient val isNewData: Boolean?=null): Parcelable {
  private constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readInt().let {
        // A leading 0 marks a null list. Otherwise a size follows, then that many items, so an
        // empty list comes back as empty rather than null.
        if (it == 0) null else {
          val size = parcel.readInt()
          val list = ArrayList<CashDividendModel>(size)
          repeat(size) { list.add(CashDividendModel.createFromParcel(parcel)) }
          list
        }
      },
      parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(lastUpdatedDate)
    if(cashDividends == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(cashDividends.size)
      cashDividends.forEach { it.writeToParcel(parcel, flags) }
    }
    if (isNewData == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(if (isNewData) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CashDividendDataModel> {
    override fun createFromParcel(parcel: Parcel): CashDividendDataModel {
      return CashDividendDataModel(parcel)
    }

    override fun newArray(size: Int): Array<CashDividendDataModel?> {
      return arrayOfNulls(size)
    }
  }

}
