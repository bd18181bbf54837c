package com.fenlaza.pmobile3.model

data class TradeOrderResultModel(
    val orderType: String? = null
)
