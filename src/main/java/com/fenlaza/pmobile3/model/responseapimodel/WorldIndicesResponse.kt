package com.fenlaza.pmobile3.model.responseapimodel

/** The world indices of the watch list screen, in the user's order. */
data class WorldIndicesResponse(
    val counterData: List<CounterDataModel>? = null
) : BaseResponseModel()
