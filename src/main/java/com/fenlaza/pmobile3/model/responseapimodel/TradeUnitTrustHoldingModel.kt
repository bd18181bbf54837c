package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** Unit-trust holdings grouped by currency, with the overall totals. */
data class TradeUnitTrustHoldingModel(
    @SerializedName("total")
    val total: String? = null,
    @SerializedName("totalMarketValue")
    val totalMarketValue: String = "",
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("unrealizedPLtotalPercent")
    val unrealizedPLtotalPercent: String? = null,
    @SerializedName("lastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("holdings")
    val holdings: ArrayList<TradeUnitTrustHoldingDataModel> = arrayListOf()
) : BaseResponseModel()
