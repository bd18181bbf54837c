/*
 * Appends a further page of comments to the adapter, then rechecks the empty state and the scroll
 * target.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel

class AddMoreCommentsObserver(private val screen: PostDetailScreen) :
    ((List<CommentModel>?) -> Unit) {

    override fun invoke(p1: List<CommentModel>?) {
        // A null page adds nothing.
        screen.mAdapterComment?.addMoreItems(p1.orEmpty())
        screen.checkShowNoComment()
        screen.scrollToCommentIfNeed()
    }
}
