package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionHoldingDataModel(
    var currencies: List<String>? = null,
    var isExpand: Boolean? = null,
    var exchange: String? = null,
    val sortField: String? = null,
    val sortType: String? = null
)
