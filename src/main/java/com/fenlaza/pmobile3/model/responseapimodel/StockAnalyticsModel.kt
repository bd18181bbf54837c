package com.fenlaza.pmobile3.model.responseapimodel

data class StockAnalyticsModel(
    val stockData: String? = null,
    val stockValuation: String? = null,
    val stockMargin: String? = null,
    val stockDividend: String? = null,
    val financialStrength: String? = null
) : BaseResponseModel()
