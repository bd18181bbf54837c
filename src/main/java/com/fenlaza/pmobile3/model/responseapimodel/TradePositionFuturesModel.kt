package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionFuturesModel(
    val data: Boolean = false,
    val month: Boolean? = null,
    val orderID: String? = null,
    val transactionID: String? = null,
    val symbol: String? = null,
    val exchange: String? = null,
    val year: String? = null
) : BaseResponseModel()
