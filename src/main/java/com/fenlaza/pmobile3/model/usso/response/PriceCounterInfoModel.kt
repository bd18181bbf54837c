package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel

data class PriceCounterInfoModel(
    val bidSize: String? = null,
    val askSize: String? = null,
    val bidPrice: String? = null,
    val askPrice: String? = null,
    val lastDone: String? = null,
    val change: String? = null,
    val perChange: String? = null,
    val orderType: List<ItemTypeUSSOModel?>? = null,
    val strikePrice: String? = null,
    val expiryDateFormat: String? = null,
    val dayHigh: String? = null,
    val dayLow: String? = null,
    val closingPrice: String? = null,
    val openPrice: String? = null,
    val iv: String = "",
    val gamma: String = "",
    val delta: String = "",
    val vega: String = "",
    val theta: String = "",
    val rho: String = "",
    val openInterest: String? = null,
    val cummVol: String? = null,
    val contractSize: String? = null,
    val feedCode: String? = null,
    val pmpTopic: String? = null
)
