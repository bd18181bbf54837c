package com.fenlaza.pmobile3.model.responseapimodel

data class TradeUnitTrustHoldingDataModel(
    val list: List<ListModel>? = null,
    var isExpand: Boolean? = null,
    val unrealizedPL: String = "",
    val unrealizedPLPercent: String? = null,
    val currency: String? = null,
    val marketValue: String? = null,
    val sortField: String? = null,
    val sortType: String? = null,
    val fundSource: String? = null
)
