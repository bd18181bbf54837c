package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The user's brokers (remisiers), one per kind of trading. */
data class RemisierModel(
    @SerializedName("remisiers")
    val remisiers: List<RemisierHeadline>? = null
) : BaseResponseModel()
