/*
 * One unit trust of the top/worst performing list that MarketUtTopModel carries in utTopCounters.
 */
package com.fenlaza.pmobile3.model

/**
 * Only changePercent and change are non-null, defaulting to empty strings; every other field may
 * be null.
 */
data class MarketUtItemModel(
    var counterName: String? = null,
    val date: String? = null,
    var bid: String? = null,
    val returnPrice: String? = null,
    val market: String? = null,
    var symbol: String? = null,
    var changePercent: String = "",
    var change: String = "",
    val counterID: String? = null,
    var product: String? = null,
    val oneYearReturn: String? = null,
    val threeYearRetrun: String? = null
)
