package com.fenlaza.pmobile3.model.responseapimodel

/** The news of a futures/FX counter. */
data class NewFuturesModel(val data: List<DataNewFutures>? = null) : BaseResponseModel()
