package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The market call posts. */
data class WeeklyMarketCallModel(
    @SerializedName("posts")
    val posts: List<PostMarketCall?>? = null
) : BaseResponseModel()
