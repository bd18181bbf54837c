/*
 * Carries a fund's purchase options, such as funding sources, minimum amounts, payment currencies
 * and dividend options, and lets them pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel form a matched pair. Fields go into the parcel in
 * declaration order, with each list written as a presence flag, then a count, then its elements,
 * and they must be read back in exactly that order.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable

data class BuyInfo(
    val fundSources: List<FundSource>? = null,
    val minIniInvAmt: String? = null,
    val minSubInvAmt: String? = null,
    val paymentCurrencies: List<FundSource>? = null,
    val dividendOption: List<DividendOptionModel>? = null,
    val fundCurrency: String? = null,
    val salesCharge: String? = null
) : Parcelable {

    // Fund currency if it is among the payment currencies, otherwise the first payment currency.
    val defaultCurrency: String? get() {
        // Example: with payment values SGD and USD, a fund currency of USD gives USD, a fund
        // currency of EUR gives SGD, and a null or empty list gives null.
        val defaultCur = paymentCurrencies?.getOrNull(0)?.value

        if (paymentCurrencies != null) {
            for (paymentCurrency in paymentCurrencies) {
                if (fundCurrency == paymentCurrency.value)
                    return fundCurrency
            }
        }

        return defaultCur
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 marks a null list, while an empty list writes 1 and a size of 0, so null and
        // empty come back as distinct values after the round trip.
        if (fundSources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fundSources.size)
            fundSources.forEach {
                // Elements are written inline with no per-item marker, so the reader relies on the
                // count to know where the list ends.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(minIniInvAmt)
        parcel.writeString(minSubInvAmt)

        if (paymentCurrencies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentCurrencies.size)
            paymentCurrencies.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (dividendOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dividendOption.size)
            dividendOption.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(fundCurrency)
        parcel.writeString(salesCharge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyInfo> {
        override fun createFromParcel(parcel: Parcel): BuyInfo {

            // Each read mirrors a step in writeToParcel, so reordering either side shifts every
            // later field.
            val fundSources = parcel.readInt() != 0
            var fundSourceList: MutableList<FundSource>? = null
            if(fundSources) {
                fundSourceList = mutableListOf()
                val size = parcel.readInt()
                for(i in 0 until size) {
                    fundSourceList.add(FundSource.createFromParcel(parcel))
                }
            }

            val minIniInvAmt = parcel.readString()
            val minSubInvAmt = parcel.readString()
            val paymentCurrencies = parcel.readInt() != 0
            var paymentCurrenciesList: MutableList<FundSource>? = null
            if(paymentCurrencies) {
                paymentCurrenciesList = mutableListOf()
                val size = parcel.readInt()
                for(i in 0 until size) {
                    paymentCurrenciesList.add(FundSource.createFromParcel(parcel))
                }
            }

            val dividendOption = parcel.readInt() != 0
            var dividendOptionList: MutableList<DividendOptionModel>? = null
            if(dividendOption) {
                val size = parcel.readInt()
                dividendOptionList = mutableListOf()
                for(i in 0 until size) {
                    dividendOptionList.add(DividendOptionModel.createFromParcel(parcel))
                }
            }

            // Arguments are evaluated left to right, so the first readString yields fundCurrency
            // and the second yields salesCharge, matching the write order.
            return BuyInfo(fundSourceList, minIniInvAmt, minSubInvAmt, paymentCurrenciesList, dividendOptionList, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BuyInfo?> {
            return arrayOfNulls(size)
        }
    }

}
