package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** One exchange section of the intraday positions; isExpand is the local open/closed state. */
data class TradePositionProfitLos(
    @SerializedName("exchange")
    val exchange: String? = null,
    @SerializedName("listExchange")
    val listExchange: List<TradePositionExchangeModel>? = null,
    var isExpand: Boolean = false
)
