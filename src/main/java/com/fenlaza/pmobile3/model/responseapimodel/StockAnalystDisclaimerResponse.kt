package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The disclaimer shown with the stock analysts' views. */
data class StockAnalystDisclaimerResponse(
    @SerializedName("disclaimer")
    val disclaimer: String? = null
) : BaseResponseModel()
