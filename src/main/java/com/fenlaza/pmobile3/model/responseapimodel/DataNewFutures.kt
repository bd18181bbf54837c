package com.fenlaza.pmobile3.model.responseapimodel

/** One news item of a futures/FX counter: its title, when it was published and its address. */
data class DataNewFutures(
    val title: String? = null,
    val publishedTime: String? = null,
    val contentURI: String? = null
)
