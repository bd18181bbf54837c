package com.fenlaza.pmobile3.model

data class BasketOrderModel(
    val isBottomItem: Boolean? = null,
    val basketID: String? = null,
    val invAmount: String? = null,
    val fundCode: String? = null,
    var isDelete: Boolean? = null,
    val isTotal: Boolean? = null,
    val fundName: String? = null,
    var heightLayout: String? = null
)
