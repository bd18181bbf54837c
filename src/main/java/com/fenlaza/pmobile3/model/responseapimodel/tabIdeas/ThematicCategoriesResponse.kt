package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The thematic portfolio categories. */
data class ThematicCategoriesResponse(
    @SerializedName("data")
    val data: List<ThematicCategoriesModel>? = null
) : BaseResponseModel()
