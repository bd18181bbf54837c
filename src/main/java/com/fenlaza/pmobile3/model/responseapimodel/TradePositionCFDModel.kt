package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** CFD positions grouped by exchange, with the account totals. */
data class TradePositionCFDModel(
    @SerializedName("totalMarketValue")
    val totalMarketValue: String? = null,
    @SerializedName("unrealizedProfitLoss")
    val unrealizedProfitLoss: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("needDisclaimer")
    val needDisclaimer: Boolean? = null,
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("holdingsExchange")
    val holdingsExchange: List<HoldingCFDModel>? = null,
    @SerializedName("disclaimers")
    val disclaimers: List<String>? = null
) : BaseResponseModel()
