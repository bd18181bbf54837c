package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The CIO messages of the robo introduction. */
data class CioMessageResponse(
    @SerializedName("data")
    val data: List<CioMessageModel>? = null
) : BaseResponseModel()
