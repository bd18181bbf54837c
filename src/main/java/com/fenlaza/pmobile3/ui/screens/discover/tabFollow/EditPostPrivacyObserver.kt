/*
 * Applies a privacy change to the shown post and confirms it with a toast.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class EditPostPrivacyObserver(private val screen: PostDetailScreen) : ((PostDetailResponse?, Any?) -> Unit) {

    override fun invoke(p1: PostDetailResponse?, data: Any?) {
        (data as? Pair<*, *>)?.let { pair ->
            (pair.second as? PostModel).let {
                if (screen.mPost?.postId == it?.postId) { // only apply the update to the post being shown
                    screen.mPost = it
                    screen.bindPostData(it)
                    screen.notifyPostChanged()
                }
            }

            // Shown for any Pair payload, even when the ids differ.
            screen.activity.showCustomToast(screen.getString(R.string.postPrivacyLabel))
        }
    }
}
