package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.profileModel.DataModel

data class TradeSummaryFeatureModifyModel(
    val isExpand: Boolean? = null,
    val data: List<DataModel> = emptyList()
)
