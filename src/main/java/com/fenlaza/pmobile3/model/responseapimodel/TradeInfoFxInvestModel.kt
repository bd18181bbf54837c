package com.fenlaza.pmobile3.model.responseapimodel

data class TradeInfoFxInvestModel(
    val data: Data? = null
) : BaseResponseModel()
