package com.fenlaza.pmobile3.model.responseapimodel

data class TransHistoryModifyModel(
    val listCurrency: List<String> = emptyList(),
    val currency: String? = null,
    var isExpand: Boolean? = null
)
