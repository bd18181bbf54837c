/*
 * Deletes one of the user's posts through the profile's post ViewModel, sending the post and group
 * ids with the list position so the result can be matched to a row.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.network.request.PostDetailRequest

internal class DeleteUserPostAction(
    private val post: PostModel,
    private val profile: TabPostsProfile,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        // The isEmpty() == true checks stop only on empty strings; a null postId or group passes
        // and is sent as an empty string via orEmpty.
        if (post.postId?.isEmpty() == true || post.group?.groupId?.isEmpty() == true) return
        profile.mPostViewModel.deletePost(
            PostDetailRequest(
                postId = post.postId.orEmpty(),
                groupId = post.group?.groupId.orEmpty()
            ), position
        )
    }
}
