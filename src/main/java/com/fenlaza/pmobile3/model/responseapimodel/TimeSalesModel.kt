package com.fenlaza.pmobile3.model.responseapimodel

/** One trade of a counter's time and sales: when, at what price, the volume and its trade type. */
data class TimeSalesModel(
    val time: String? = null,
    val price: String? = null,
    val vol: String? = null,
    val tradeType: String? = null
)
