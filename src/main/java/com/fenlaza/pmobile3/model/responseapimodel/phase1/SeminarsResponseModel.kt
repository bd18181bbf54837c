package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The education seminars. */
data class SeminarsResponseModel(
    @SerializedName("data")
    val data: List<Event>? = null
) : BaseResponseModel()
