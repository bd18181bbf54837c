/*
 * Holds an exchange display string and an exchange code so they can pass between Android
 * components as a parcel.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

data class ExchangeModel(
        val poemsExchangeDisplay: String?= null,
        val poemsExchangeCode: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    /**
     * The display string is written before the code, and the parcel constructor reads them in that
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poemsExchangeDisplay)
        parcel.writeString(poemsExchangeCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExchangeModel> {
        override fun createFromParcel(parcel: Parcel): ExchangeModel {
            return ExchangeModel(parcel)
        }

        override fun newArray(size: Int): Array<ExchangeModel?> {
            return arrayOfNulls(size)
        }
    }
}
