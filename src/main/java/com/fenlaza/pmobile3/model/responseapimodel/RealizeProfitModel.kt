package com.fenlaza.pmobile3.model.responseapimodel

/** One currency group of the realized profit and loss; isExpand is the local open state. */
data class RealizeProfitModel(
    val currency: String? = null,
    val totalProfit: String? = null,
    var data: ArrayList<ItemRealizedProfitModel>? = null,
    var isExpand: Boolean = false
)
