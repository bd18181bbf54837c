package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * The holdings of one exchange, grouped by currency; isExpand keeps the group open on the screen.
 */
data class TradePositionHoldingDataModel(
    @SerializedName("exchange")
    var exchange: String? = null,
    @SerializedName("currencies")
    var currencies: List<TradePositionHoldingCurrencyModel>? = null,
    @Transient
    var isExpand: Boolean = false
)
