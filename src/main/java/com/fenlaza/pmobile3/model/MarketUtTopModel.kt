package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The top/worst performing unit trusts. */
data class MarketUtTopModel(
    @SerializedName("utTopCounters")
    val utTopCounters: ArrayList<MarketUtItemModel>? = null
) : BaseResponseModel()
