/*
 * Holds one label and an optional value for a dividend detail row, parcelled as two strings with
 * the key first.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

data class DataDividendDetails(val key: String, val value: String?): Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(key)
    parcel.writeString(value)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DataDividendDetails> {
    override fun createFromParcel(parcel: Parcel): DataDividendDetails {
      // Reads in the same order that writeToParcel writes, and the !! throws if the key string
      // comes back null.
      return DataDividendDetails(parcel.readString()!!, parcel.readString())
    }

    override fun newArray(size: Int): Array<DataDividendDetails?> {
      return arrayOfNulls(size)
    }
  }

}
