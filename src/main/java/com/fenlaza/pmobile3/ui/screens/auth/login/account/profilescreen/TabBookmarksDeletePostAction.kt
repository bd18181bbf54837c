/*
 * Deferred action that asks mPostViewModel to delete one post, sending its id and group id (empty
 * strings when null) along with its adapter position.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.PostDetailRequest

internal class TabBookmarksDeletePostAction(
    private val bookmarks: TabBookmarks,
    private val post: PostModel,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        bookmarks.mPostViewModel.deletePost(
            PostDetailRequest(
                postId = post.postId ?: "",
                groupId = post.group?.groupId ?: ""
            ),
            position
        )
    }
}
