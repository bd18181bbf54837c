package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionExchangeModel(
    val sortField: String? = null,
    val sortType: String? = null,
    val listExchange: List<String>? = null,
    val exchange: String? = null,
    var isExpand: Boolean? = null
)
