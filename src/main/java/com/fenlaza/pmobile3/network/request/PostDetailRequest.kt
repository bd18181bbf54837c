package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Names one post (detail, delete, resource update). A null postId is sent as an empty string.
 */
class PostDetailRequest(
    postId: String?,
    groupId: String? = ""
) : BaseMapRequest() {
    @SerializedName("postId")
    val postId: String = postId.orEmpty()

    @SerializedName("groupId")
    val groupId: String = groupId.orEmpty()
}
