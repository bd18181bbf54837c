package com.fenlaza.pmobile3.model.responseapimodel

/** The counters recommended on the discover screen. */
data class DisCoverRecommendedModel(val counterList: List<CounterDetail>? = null) : BaseResponseModel()
