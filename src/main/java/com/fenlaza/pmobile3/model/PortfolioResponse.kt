package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The account summary of the home screen's portfolio widget. */
data class PortfolioResponse(
    @SerializedName("data")
    val data: PortfolioDetail? = null
) : BaseResponseModel()
