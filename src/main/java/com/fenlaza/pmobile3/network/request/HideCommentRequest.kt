/*
 * Describes hiding a comment in a post and group; the deeper comment IDs are optional and default
 * to null, so only the given levels are filled.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class HideCommentRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("commentId")
    val commentId: String,
    @SerializedName("subCommentId")
    val subCommentId: String? = null,
    @SerializedName("secondSubCommentId")
    val secondSubCommentId: String? = null
) : BaseMapRequest()
