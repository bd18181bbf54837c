package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * One page of education articles, optionally filtered by keyword, categories and objectives.
 */
data class ArticlesRequest(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("keyword") val keyword: String? = null,
    @SerializedName("category_ids") val category_ids: String? = null,
    @SerializedName("objectives") val objectives: String? = null
) : BaseMapRequest()
