/*
 * Replaces the shown post with the edited one from the response, then rebinds the views and
 * announces the change, but only when the ids match.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse

class EditPostObserver(private val screen: PostDetailScreen) : ((PostDetailResponse?) -> Unit) {

    override fun invoke(p1: PostDetailResponse?) {
        // let runs even when data is null, so the comparison still happens.
        p1?.data.let {
            if (screen.mPost?.postId == it?.postId) { // only apply the update to the post being shown
                screen.mPost = it
                screen.bindPostData(it)
                screen.notifyPostChanged()
            }
        }
    }
}
