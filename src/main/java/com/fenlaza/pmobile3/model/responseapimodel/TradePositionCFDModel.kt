package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionCFDModel(
    val totalMarketValue: String? = null,
    val unrealizedProfitLoss: String? = null,
    val needDisclaimer: Boolean? = null,
    val lastUpdated: String? = null,
    val holdingsExchange: List<String>? = null
) : BaseResponseModel()
