package com.fenlaza.pmobile3.model.responseapimodel

data class TradeSummaryDataModel(
    val ft: List<String>? = null,
    val fx: List<String>? = null,
    val fxmn: List<String>? = null
)
