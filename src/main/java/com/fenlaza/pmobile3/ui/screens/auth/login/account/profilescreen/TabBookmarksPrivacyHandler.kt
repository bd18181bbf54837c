/*
 * Handles a post privacy change. The callback data must be a Pair of an Int and a PostModel, and
 * only then does the adapter update that item and a toast appear. Any other payload, and the
 * response itself, is ignored.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class TabBookmarksPrivacyHandler(private val bookmarks: TabBookmarks) : Function2<PostDetailResponse?, Any?, Unit> {
    override fun invoke(postDetailResponse: PostDetailResponse?, data: Any?) {
        (data as? Pair<*, *>)?.apply {
            val state = (first as? Int)
            val model = (second as? PostModel)
            if (null != state && null != model) {
                bookmarks.followAdapter?.updateItemPrivacy(model)
                bookmarks.activity.showCustomToast(bookmarks.getString(R.string.postPrivacyLabel))
            }
        }
    }
}
