package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.network.request.LikeRequest
import com.fenlaza.pmobile3.network.request.isLike

/**
 * The list shows a like at once, before the request ends. When the request fails, the row of the
 * post named by the request goes back to its state before the tap. The default error dialog still
 * shows.
 */
internal fun likePostSuccessAction(screen: BasePostListScreen<*>): (AppException?, Any?) -> Boolean =
    { _, data ->
        (data as? LikeRequest)?.let { screen.mPostListAdapter?.resetLikePost(it.position, it.isLike()) }
        false
    }

/**
 * The same for the latest comment shown under a post in the list.
 */
internal fun likeCommentSuccessAction(screen: BasePostListScreen<*>): (AppException?, Any?) -> Boolean =
    { _, data ->
        (data as? LikeRequest)?.let { screen.mPostListAdapter?.resetLikeComment(it.position, it.isLike()) }
        false
    }

/**
 * Run once the bookmark request has finished, whatever its result.
 */
internal fun bookmarkPostDone(callback: (() -> Unit)?): () -> Unit = { callback?.invoke() }
