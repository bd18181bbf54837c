package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The counter information response; the counter is the first entry of data. */
data class DetailFXModel(
    @SerializedName("data")
    val data: List<DataFX>? = null
) : BaseResponseModel()
