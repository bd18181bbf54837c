package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Names one analyst call.
 */
data class DetailAnalystCallRequest(
    @SerializedName("analystId") val analystId: String
) : BaseMapRequest()
