package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The asset classes of the unit-trust market tab. */
data class MarketUtTabModel(
    @SerializedName("assets")
    val assets: List<String>? = null
) : BaseResponseModel()
