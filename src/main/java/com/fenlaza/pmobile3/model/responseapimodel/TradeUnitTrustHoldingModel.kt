package com.fenlaza.pmobile3.model.responseapimodel

data class TradeUnitTrustHoldingModel(
    val total: String? = null,
    val totalMarketValue: String = "",
    val currency: String? = null,
    val unrealizedPLtotalPercent: String? = null,
    val lastUpdated: List<String>? = null,
    val holdings: List<String> = emptyList()
) : BaseResponseModel()
