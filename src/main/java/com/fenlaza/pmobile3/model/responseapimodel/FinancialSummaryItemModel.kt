package com.fenlaza.pmobile3.model.responseapimodel

data class FinancialSummaryItemModel(
    val description: String? = null,
    val values: List<String>? = null,
    val cssClass: String? = null,
    val y: String? = null,
    var height: String? = null
)
