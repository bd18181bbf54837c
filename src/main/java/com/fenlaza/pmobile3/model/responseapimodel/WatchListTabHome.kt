package com.fenlaza.pmobile3.model.responseapimodel

open class WatchListTabHome(
    val tabs: List<String> = emptyList(),
    val counters: List<Counter>? = null,
    var showChart: Boolean? = null
)
