/*
 * Basic stock data as text, with its currency code: market capitalization, shares outstanding, and
 * 52-week high and low.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class StockData(
    val currencyCode: String? = null,
    val marketCapitalization: String? = null,
    val commonShareOutstanding: String? = null,
    val week52High: String? = null,
    val week52Low: String? = null
)
