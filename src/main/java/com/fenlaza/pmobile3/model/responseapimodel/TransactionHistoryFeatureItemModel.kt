package com.fenlaza.pmobile3.model.responseapimodel

/** One order of a futures/FX transaction history group. */
data class TransactionHistoryFeatureItemModel(
    val orderNo: String? = null,
    val symbol: String? = null,
    val orderTypeDescription: String? = null,
    val statusDescription: String? = null,
    val statusColorName: String? = null,
    val price: String? = null
)
