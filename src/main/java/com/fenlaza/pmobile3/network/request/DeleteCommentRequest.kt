package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

/**
 * Deletes a comment of a post; the sub comment ids go with it as separate fields.
 */
data class DeleteCommentRequest(
    @SerializedName("postId") val postId: String,
    @SerializedName("groupId") val groupId: String?,
    @SerializedName("commentId") val commentId: String
) : BaseMapRequest()
