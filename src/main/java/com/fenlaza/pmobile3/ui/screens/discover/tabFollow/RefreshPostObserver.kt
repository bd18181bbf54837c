/*
 * After a repost succeeds, resets the share count and refreshes the screen's post views.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse

class RefreshPostObserver(private val screen: PostDetailScreen) : ((PostDetailResponse?) -> Unit) {
    override fun invoke(p1: PostDetailResponse?) {
        // Only runs when the post's share id is null or empty.
        if (screen.mPost?.share?.postId.isNullOrEmpty()) screen.handleViewRepost()
        // Restores the saved old count; a null saved value leaves the total null.
        screen.mPost?.totalShare = screen.mTotalShareOld?.toLong()
        screen.reloadPostList()
        screen.repostWrite()
        screen.notifyPostChanged()
    }
}
