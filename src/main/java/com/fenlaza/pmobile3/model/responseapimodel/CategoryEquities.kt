package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/** The equities news categories. */
data class CategoryEquities(
    @SerializedName("list")
    val list: List<CategoryEquitiesItem>? = null
) : BaseResponseModel()

/** One equities news category: its headlines' address and its name. */
data class CategoryEquitiesItem(
    @SerializedName("headlineURI")
    val headlineURI: String = "",
    @SerializedName("description")
    val description: String = ""
)
