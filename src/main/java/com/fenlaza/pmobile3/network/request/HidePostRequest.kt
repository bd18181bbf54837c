package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Hides (viewType 1) or shows again (viewType 0) a post, see TypeHidePost.
 */
data class HidePostRequest(
    @SerializedName("postId") val postId: String,
    @SerializedName("viewType") val viewType: Int,
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("userId") val userId: String? = null
) : BaseMapRequest()
