package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The explanations of the stock info tooltip. */
data class MessageTooltipStockInfoResponse(
    @SerializedName("data")
    val data: List<StockInfoTooltipModel>? = null
) : BaseResponseModel()

/** One explanation of the stock info tooltip. */
data class StockInfoTooltipModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null
)
