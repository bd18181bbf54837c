/*
 * Carries one cash dividend row as the server's texts plus two boxed numbers, and writes itself to
 * a Parcel by hand rather than through Parcelize. writeToParcel and the private Parcel constructor
 * form a pair: 27 strings, then index and processDateMillis, in declaration order. A field that is
 * added, dropped or moved must therefore change in both places at once. CREATOR is what the
 * framework calls to rebuild an instance, and newArray serves typed arrays of them.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcel
import android.os.Parcelable

/**
 * A cash dividend paid to the client; index and processDateMillis are set by toMapData for sorting.
 */
data class CashDividendModel(
    val companyName: String? = null,
    val creditAmountSGD: String? = null,
    val isin: String? = null,
    val dividendType: String? = null,
    val dividendNo: String? = null,
    val exDate: String? = null,
    val bookCloseDate: String? = null,
    val payableDate: String? = null,
    val processDate: String? = null,
    val numberOfShares: String? = null,
    val currencyCode: String? = null,
    val dividendSuffix: String? = null,
    val dividendRate: String? = null,
    val parValue: String? = null,
    val grossDividend: String? = null,
    val lessTaxAmount: String? = null,
    val netDividend: String? = null,
    val foreignCharges: String? = null,
    val exchangeRate: String? = null,
    val netDividendSGD: String? = null,
    val lessDividendChargesSGD: String? = null,
    val lessGstSGD: String? = null,
    val lessForeignChargesSGD: String? = null,
    val lessCustodyFeeSGD: String? = null,
    val exchangeRateCurrencyCode: String? = null,
    val creditedAmount: String? = null,
    val exchangeRateSplSetl: String? = null,
    val index: Int? = null,
    val processDateMillis: Long? = null
) : Parcelable {
    // Fields are read in the order writeToParcel writes them.
    private constructor(parcel: Parcel) : this(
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
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Long::class.java.classLoader) as Long?
    )

    /**
     * A Parcel stores values without names, so position alone ties each write to its read;
     * swapping two strings here would silently exchange their values on the far side, with no
     * error raised.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and readString gives null back for it, so absent texts return
        // as null, not as empty strings.
        parcel.writeString(companyName)
        parcel.writeString(creditAmountSGD)
        parcel.writeString(isin)
        parcel.writeString(dividendType)
        parcel.writeString(dividendNo)
        parcel.writeString(exDate)
        parcel.writeString(bookCloseDate)
        parcel.writeString(payableDate)
        parcel.writeString(processDate)
        parcel.writeString(numberOfShares)
        parcel.writeString(currencyCode)
        parcel.writeString(dividendSuffix)
        parcel.writeString(dividendRate)
        parcel.writeString(parValue)
        parcel.writeString(grossDividend)
        parcel.writeString(lessTaxAmount)
        parcel.writeString(netDividend)
        parcel.writeString(foreignCharges)
        parcel.writeString(exchangeRate)
        parcel.writeString(netDividendSGD)
        parcel.writeString(lessDividendChargesSGD)
        parcel.writeString(lessGstSGD)
        parcel.writeString(lessForeignChargesSGD)
        parcel.writeString(lessCustodyFeeSGD)
        parcel.writeString(exchangeRateCurrencyCode)
        parcel.writeString(creditedAmount)
        parcel.writeString(exchangeRateSplSetl)
        // writeValue puts a type tag ahead of the value, or a null tag, which lets readValue
        // return null; writeInt and writeLong have no way to mark a missing index or
        // processDateMillis.
        parcel.writeValue(index)
        parcel.writeValue(processDateMillis)
    }

    /**
     * No field is a file descriptor, so no content flag is set.
     */
    override fun describeContents(): Int = 0

    /**
     * The framework looks up a static field called CREATOR; naming the companion CREATOR makes
     * Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<CashDividendModel> {
        /**
         * This is the only way in to the private Parcel constructor from outside the class.
         */
        override fun createFromParcel(parcel: Parcel): CashDividendModel = CashDividendModel(parcel)

        /**
         * Every slot starts null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<CashDividendModel?> = arrayOfNulls(size)
    }
}
