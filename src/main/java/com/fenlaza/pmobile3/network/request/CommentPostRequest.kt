/*
 * Holds the post and group ids, the optional comment and sub-comment ids, which default to null,
 * and the editable text of a comment request.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class CommentPostRequest(
        @SerializedName("postId") val postId: String,
        @SerializedName("groupId") val groupId: String,
        @SerializedName("commentId") val commentId: String? = null,
        @SerializedName("subCommentId") val subCommentId: String? = null,
        @SerializedName("content") var content: String
) : BasePartMapRequest()
