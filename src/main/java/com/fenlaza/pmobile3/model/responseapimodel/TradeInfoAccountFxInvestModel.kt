/*
 * Response whose balances sit inside a nested data object.
 */
package com.fenlaza.pmobile3.model.responseapimodel

/** The FX invest account's balances. */
data class TradeInfoAccountFxInvestModel(val data: TradeInfoAccountFxInvestData? = null) : BaseResponseModel()

/**
 * All four values arrive as display strings, not numbers, and are null when missing.
 */
data class TradeInfoAccountFxInvestData(
    val accountBalance: String? = null,
    val baseCurrency: String? = null,
    val marginExcessDeficit: String? = null,
    val utilization: String? = null
)
