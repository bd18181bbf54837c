/*
 * Wraps one optional CashDividendDataModel as a parcelable API response, writing a presence int
 * before the nested data.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class CashDividendResponseModel(val data: CashDividendDataModel?=null) : BaseResponseModel(), Parcelable {
  private constructor(parcel: Parcel) : this(
      parcel.readInt().let { if (it == 0) null else CashDividendDataModel.createFromParcel(parcel) }
  )
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Writing 0 alone for null, or 1 followed by the data, lets the Parcel constructor read one
    // int and decide whether to parse a CashDividendDataModel, which keeps both sides in step.
    if(data == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      data.writeToParcel(parcel,flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CashDividendResponseModel> {
    override fun createFromParcel(parcel: Parcel): CashDividendResponseModel {
      return CashDividendResponseModel(parcel)
    }

    override fun newArray(size: Int): Array<CashDividendResponseModel?> {
      return arrayOfNulls(size)
    }
  }
}
