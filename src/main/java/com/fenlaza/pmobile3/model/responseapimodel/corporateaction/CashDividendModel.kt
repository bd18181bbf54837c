package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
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
    val creditedAmount: String? = null
) : Parcelable
