package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The exchanges that can be listed on the market screens. */
data class MarketItemModel(val markets: List<MarketModel>? = null) : BaseResponseModel()
