package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MarketTopModel(
    val topCounters: String? = null
) : BaseResponseModel()
