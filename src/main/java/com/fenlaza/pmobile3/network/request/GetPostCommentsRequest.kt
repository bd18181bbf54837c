package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * One page of the comments of a post.
 */
data class GetPostCommentsRequest(
    @SerializedName("postId") val postId: String,
    @SerializedName("groupId") val groupId: String?,
    @SerializedName("page") val page: Int
) : BaseMapRequest()
