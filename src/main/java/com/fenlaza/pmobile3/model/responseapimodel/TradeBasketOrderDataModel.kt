package com.fenlaza.pmobile3.model.responseapimodel

data class TradeBasketOrderDataModel(
    val orders: String = "",
    val currency: String? = null
)
