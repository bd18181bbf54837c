package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionHoldingCurrencyModel(
    val sortField: String? = null,
    val sortType: String? = null,
    val currencies: List<String>? = null,
    val exchange: String? = null,
    var isExpand: Boolean? = null
)
