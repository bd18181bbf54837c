package com.fenlaza.pmobile3.model.responseapimodel

/** A group of the futures/FX transaction history; isExpand is the list row's open state. */
data class TransactionHistoryFeatureModifyModel(
    val data: List<TransactionHistoryFeatureItemModel>? = null,
    val name: String = "",
    var isExpand: Boolean = false
)
