package com.fenlaza.pmobile3.model.screener.request

import com.google.gson.annotations.SerializedName

/**
 * The criteria of a screener, sent as JSON.
 */
data class CreateScreenerRequestModel(
    @SerializedName("filterValueReqs")
    val filterValueReqs: List<FilterValueReq>
)
