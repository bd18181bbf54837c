/*
 * Gson targets for the cash balance response, with the per-currency ledger list nested one level
 * down under data.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The cash balances per currency, with the terms link. */
data class TradeCashEquityBalanceModel(
    @SerializedName("data")
    val data: TradeCashEquityBalanceData? = null,
    @SerializedName("termsAndCondition")
    val termsAndCondition: String? = null
) : BaseResponseModel()

/**
 * Wraps the "data" object; ledgers stays null when the JSON has no "ledgers" key.
 */
data class TradeCashEquityBalanceData(
    @SerializedName("ledgers")
    val ledgers: ArrayList<TradeCashLedgersModel>? = null
)
