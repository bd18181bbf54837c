/*
 * Carries an edited comment's new text and the post, group and comment ids that locate it. Only
 * secondSubCommentId may be left out, and isDeleteResource is a String, not a Boolean.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class UpdateCommentRequest(
        @SerializedName("content") val content: String,
        @SerializedName("isDeleteResource") val isDeleteResource: String,
        @SerializedName("postId") val postId: String,
        @SerializedName("commentId") val commentId: String,
        @SerializedName("subCommentId") val subCommentId: String,
        @SerializedName("secondSubCommentId") val secondSubCommentId: String? = null,
        @SerializedName("groupId") val groupId: String
) : BasePartMapRequest()
