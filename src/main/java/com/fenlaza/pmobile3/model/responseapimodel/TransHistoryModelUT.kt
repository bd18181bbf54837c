package com.fenlaza.pmobile3.model.responseapimodel

data class TransHistoryModelUT(
    val fundName: String? = null,
    val transactionDate: String? = null,
    val action: String? = null,
    val status: String? = null,
    val unit: String? = null,
    val price: String? = null,
    val investedAmount: String? = null,
    val salesProceeds: String? = null
)
