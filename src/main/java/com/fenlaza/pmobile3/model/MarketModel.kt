/*
 * Pairs a market with its exchange: market and exchange default to empty strings, while exChange
 * defaults to null.
 */
package com.fenlaza.pmobile3.model

data class MarketModel(
    val market: String = "",
    val exchange: String = "",
    val exChange: String? = null
)
