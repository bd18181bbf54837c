package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The trade summary table of a counter: one list of cell texts per row. */
data class TradeSummaryModel(
    @SerializedName("data")
    val data: List<List<String>>? = null
) : BaseResponseModel()
