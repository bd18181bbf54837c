/*
 * Holds one bid-size row (a price bound, its bid size, a proceed range, and percentage and unit
 * values), all nullable.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeBidSize(
        val toPrice: String? = null,
        val bidSize: String? = null,
        val strProceed: String? = null,
        val endProceed: String? = null,
        val fkPercent: Int? = null,
        val fkIPOPercent: Int? = null,
        val fkUnit: String? = null
)
