/*
 * Intraday position response: totals, per-exchange positions and disclaimers; lastUpdatedTime and
 * totalUnrealizedPL default to empty strings rather than null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionIntradayBOResponse(
    val needDisclaimer: Boolean? = null,
    val lastUpdatedTime: String = "",
    val totalMarketValue: String? = null,
    val currency: String? = null,
    val totalUnrealizedPL: String = "",
    val totalUnrealizedPLPercent: String? = null,
    val positionExchanges: List<PositionExchanges>? = null,
    val disclaimers: List<String>? = null
) : BaseResponseModel()
