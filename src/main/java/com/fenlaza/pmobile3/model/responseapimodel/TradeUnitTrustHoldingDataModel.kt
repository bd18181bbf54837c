package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The unit-trust holdings in one currency, with their totals; isExpand is the local open state. */
data class TradeUnitTrustHoldingDataModel(
    @SerializedName("list")
    var list: ArrayList<TradeUnitTrustHoldingItemModel>? = null,
    var isExpand: Boolean = false,
    @SerializedName("unrealizedPL")
    val unrealizedPL: String = "",
    @SerializedName("unrealizedPLPercent")
    val unrealizedPLPercent: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("marketValue")
    val marketValue: String? = null,
    @SerializedName("fundSource")
    val fundSource: String? = null
)
