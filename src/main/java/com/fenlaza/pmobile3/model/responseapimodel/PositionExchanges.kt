/*
 * Positions grouped under one exchange, with the group's total value, currency and unrealized
 * profit and loss. isExpand and positionsItems can be changed in place.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class PositionExchanges(
    val positionsItems: MutableList<PositionsItems>? = null,
    var isExpand: Boolean? = null,
    val exchange: String = "",
    val exchangeTotalValue: String? = null,
    val exchangeTotalValueCurrency: String? = null,
    val exchangeTotalUnrealizedPL: String? = null,
    val exchangeTotalUnrealizedPLPercent: String? = null
)
