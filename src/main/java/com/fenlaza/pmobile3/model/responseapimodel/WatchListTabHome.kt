package com.fenlaza.pmobile3.model.responseapimodel

data class WatchListTabHome(
    val tabs: List<String> = emptyList(),
    val counters: List<Counter>? = null,
    var showChart: Boolean? = null
)
