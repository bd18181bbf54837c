package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionIntradayBOResponse(
    val needDisclaimer: Boolean? = null,
    val lastUpdatedTime: String = "",
    val totalMarketValue: String? = null,
    val currency: String? = null,
    val totalUnrealizedPL: String? = null,
    val totalUnrealizedPLPercent: String? = null,
    val positionExchanges: List<PositionExchanges>? = null
) : BaseResponseModel()
