package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MarketTopModel(
    var topCounters: ArrayList<MarketTopItemModel>? = null,
    /** The counters' PMP topics, comma-separated in counter order. */
    val pmpTopic: String? = null
) : BaseResponseModel()
