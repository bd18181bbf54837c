package com.fenlaza.pmobile3.model.responseapimodel

data class WatchListDetail(
    val counters: List<Counter> = emptyList(),
    val id: String? = null
) : BaseResponseModel()
