package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The counters found for a share builder plan. */
data class CounterSbpModel(
    @SerializedName("list")
    val list: List<CounterSbp>? = null
) : BaseResponseModel()
