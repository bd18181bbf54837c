package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class MarketUtTopModel(
    val utTopCounters: String? = null
) : BaseResponseModel()
