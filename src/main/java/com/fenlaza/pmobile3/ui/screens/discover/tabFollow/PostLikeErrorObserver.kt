/*
 * Restores the post's like state when a like request fails, based on whether the request was a
 * like.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.isLike

class PostLikeErrorObserver(private val screen: PostDetailScreen) : ((AppException?, Any?) -> Boolean) {

    override fun invoke(p1: AppException?, data: Any?): Boolean {
        (data as? LikeRequest)?.let {
            screen.resetPostLike(it.isLike())
        }

        // Always false, whatever the payload.
        return false
    }
}
