package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Names the thematic portfolio whose summary is read.
 */
data class ThematicPortfolioRequest(
    @SerializedName("key") val key: String?
) : BaseMapRequest()
