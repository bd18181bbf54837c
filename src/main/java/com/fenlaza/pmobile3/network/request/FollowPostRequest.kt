package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * One page of a paged community list.
 */
data class FollowPostRequest(
    @SerializedName("page") val page: Int,
    @SerializedName("pageSize") val pageSize: Int = 10
) : BaseMapRequest()
