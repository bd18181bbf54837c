package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Names one education article (detail, page view).
 */
data class ArticlesDetailRequest(
    @SerializedName("id") val id: Int
) : BaseMapRequest()
