package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The futures/FX news categories. */
data class FutureFxCategoryNews(
    @SerializedName("list")
    val list: List<FutureFxCategoryItem>? = null
) : BaseResponseModel()

/** One futures/FX news category. */
data class FutureFxCategoryItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String = ""
)
