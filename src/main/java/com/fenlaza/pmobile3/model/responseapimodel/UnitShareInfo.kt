package com.fenlaza.pmobile3.model.responseapimodel

/** The quote of a counter's unit share (odd-lot) market; the price feed updates it in place. */
data class UnitShareInfo(
    var bid: String? = null,
    var ask: String? = null,
    var bVolK: String? = null,
    var sVolK: String? = null,
    var volK: String? = null,
    var open: String? = null,
    var high: String? = null,
    var low: String? = null,
    var prevClose: String? = null,
    var change: String? = null,
    var changePercent: String? = null,
    var lastDone: String? = null
)
