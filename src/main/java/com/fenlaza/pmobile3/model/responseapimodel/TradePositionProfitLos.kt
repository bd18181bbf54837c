package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionProfitLos(
    val listExchange: List<String>? = null,
    var isExpand: Boolean? = null,
    val exchange: String? = null,
    val sortField: String? = null,
    val sortType: String? = null
)
