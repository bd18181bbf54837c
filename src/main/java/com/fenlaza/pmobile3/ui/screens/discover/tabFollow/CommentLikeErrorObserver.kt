/*
 * Rolls back a comment's like state in the adapter when its like request fails.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.request.LikeRequest

class CommentLikeErrorObserver(private val screen: PostDetailScreen) : ((AppException?, Any?) -> Boolean) {

    override fun invoke(p1: AppException?, data: Any?): Boolean {
        (data as? LikeRequest)?.let {
            screen.mAdapterComment?.resetLikeComment(
                it.commentId,
                it.subCommentId,
                it.secondSubCommentId
            )
        }

        // Always false, for any error or payload.
        return false
    }
}
