package com.fenlaza.pmobile3.model.responseapimodel

data class TradeSummaryFeatureModel(
    val isExpand: Boolean? = null,
    val netPositionList: List<NetPositionModel>? = null
)
