package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Counter
import com.google.gson.annotations.SerializedName

/** The funds found by a fund search. */
data class CounterFundModel(
    @SerializedName("list")
    val list: List<Counter>? = null
) : BaseResponseModel()
