package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The FX invest contracts with their prices. */
data class TopCounterFxInvestModel(
    @SerializedName("data")
    val data: List<CounterDefaultFxInvest>? = null
) : BaseResponseModel()
