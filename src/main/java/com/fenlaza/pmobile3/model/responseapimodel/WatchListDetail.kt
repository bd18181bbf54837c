package com.fenlaza.pmobile3.model.responseapimodel

/** A watch list group with its counters (global/watchlist/{watchListID}). */
data class WatchListDetail(
    val counters: List<CounterDetail> = emptyList(),
    val id: Int? = null,
    val name: String? = null
) : BaseResponseModel()
