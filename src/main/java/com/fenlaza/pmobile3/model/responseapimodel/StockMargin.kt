/*
 * Gross, operating and net profit margins, each kept as text.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class StockMargin(
    val grossMargin: String? = null,
    val operatingProfitMargin: String? = null,
    val netProfitMargin: String? = null
)
