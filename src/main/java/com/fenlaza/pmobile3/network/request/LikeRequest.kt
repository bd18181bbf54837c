/*
 * Builds like and unlike payloads for a post, or for a comment at up to three nesting levels. The
 * companion factories turn null post and group IDs into empty strings, take the action from
 * LikePostAction and use LikePostType.Like in every case. Callers therefore choose only the target
 * and the direction. The position value rides along with the request for local use.
 */
package com.fenlaza.pmobile3.network.request

import com.google.gson.annotations.SerializedName

data class LikeRequest(
    @SerializedName("postId")
    val postId: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("commentId")
    val commentId: String? = null,

    @SerializedName("subCommentId")
    val subCommentId: String? = null,

    @SerializedName("secondSubCommentId")
    val secondSubCommentId: String? = null,

    // Local list position, not serialized
    @Transient
    val position: Int = -1
) : BaseMapRequest() {
    companion object {
        /**
         * Leaves every comment ID null, so the request names only the post.
         */
        fun likePost(
            postId: String?,
            groupId: String?,
            position: Int = -1
        ): LikeRequest {
            return LikeRequest(
                postId ?: "",
                groupId ?: "",
                LikePostAction.Do.value,
                LikePostType.Like.value,
                position = position
            )
        }

        /**
         * Same as likePost except that the action is LikePostAction.Undo.
         */
        fun unlikePost(
            postId: String?,
            groupId: String?,
            position: Int = -1
        ): LikeRequest {
            return LikeRequest(
                postId ?: "",
                groupId ?: "",
                LikePostAction.Undo.value,
                LikePostType.Like.value,
                position = position
            )
        }

        /**
         * commentId stays nullable here, unlike postId and groupId, which fall back to empty
         * strings.
         */
        fun likeComment(
            postId: String?,
            groupId: String?,
            commentId: String?,
            subCommentId: String? = null,
            secondSubCommentId: String? = null,
            position: Int = -1
        ): LikeRequest {
            // Arguments are passed by position in constructor order, so they must be kept in step
            // if the constructor's parameter order changes.
            return LikeRequest(
                postId ?: "",
                groupId ?: "",
                LikePostAction.Do.value,
                LikePostType.Like.value,
                commentId,
                subCommentId,
                secondSubCommentId,
                position
            )
        }

        /**
         * Mirrors likeComment but uses the Undo action.
         */
        fun unlikeComment(
            postId: String?,
            groupId: String?,
            commentId: String?,
            subCommentId: String? = null,
            secondSubCommentId: String? = null,
            position: Int = -1
        ): LikeRequest {
            return LikeRequest(
                postId ?: "",
                groupId ?: "",
                LikePostAction.Undo.value,
                LikePostType.Like.value,
                commentId,
                subCommentId,
                secondSubCommentId,
                position
            )
        }
    }
}
