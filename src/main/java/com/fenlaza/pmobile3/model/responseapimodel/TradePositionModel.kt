package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** Intraday positions: one section per exchange group, with the disclaimers to show. */
data class TradePositionModel(
    @SerializedName("profitLoss")
    val profitLoss: ArrayList<TradePositionProfitLos>? = null,
    @SerializedName("disclaimers")
    val disclaimers: List<DisclaimerModel>? = null,
    @SerializedName("needDisclaimer")
    val needDisclaimer: Boolean? = null,
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("marktValuetotal")
    val marktValuetotal: String? = null,
    @SerializedName("unrealizedPLtotal")
    val unrealizedPLtotal: String? = null,
    @SerializedName("unrealizedPLtotalPercent")
    val unrealizedPLtotalPercent: String? = null
) : BaseResponseModel()
