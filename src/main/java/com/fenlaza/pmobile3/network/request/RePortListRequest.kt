package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * One page of the research reports of a counter.
 */
data class RePortListRequest(
    @SerializedName("counterId") val counterId: String,
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int
) : BaseMapRequest()
