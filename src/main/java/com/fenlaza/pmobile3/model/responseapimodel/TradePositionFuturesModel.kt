package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionFuturesModel(
    val data: String = "",
    val month: String? = null,
    val orderID: String? = null,
    val transactionID: String? = null,
    val symbol: String? = null,
    val exchange: String? = null,
    val year: String? = null
) : BaseResponseModel()
