/*
 * After a repost, updates the adapter item at the position carried in data, then calls
 * repostWrite. The cast throws unless data is an Int.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse

internal class TabBookmarksRepostHandler(private val bookmarks: TabBookmarks) : Function2<PostDetailResponse?, Any?, Unit> {
    override fun invoke(postDetailResponse: PostDetailResponse?, data: Any?) {
        bookmarks.followAdapter?.updateValueRepost(data as Int)
        bookmarks.repostWrite()
    }
}
