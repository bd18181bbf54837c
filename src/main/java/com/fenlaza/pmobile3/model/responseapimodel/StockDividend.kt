/*
 * Dividend figures as text, with their currency code: amount per share, yields, payout ratio and
 * three-year growth rate.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class StockDividend(
    val currencyCode: String? = null,
    val annualDivPerShare: String? = null,
    val divYieldTTM: String? = null,
    val divYieldAnnual: String? = null,
    val payoutRatio: String? = null,
    val growthRate3Year: String? = null
)
