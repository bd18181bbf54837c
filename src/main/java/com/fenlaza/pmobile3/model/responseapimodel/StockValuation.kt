/*
 * Valuation figures as text, with their currency code: peRatio, historicalPERatio, pbv, bvps and
 * epsttm.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class StockValuation(
    val currencyCode: String? = null,
    val historicalPERatio: String? = null,
    val peRatio: String? = null,
    val pbv: String? = null,
    val bvps: String? = null,
    val epsttm: String? = null
)
