/*
 * Handles a finished repost: updates the repost count, shares the new post when the profile owner
 * wrote it, then rebuilds the local list and scrolls to the top.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab

internal class RepostResultHandler(private val profile: TabPostsProfile) :
    (PostDetailResponse?, Any?) -> Unit {
    override fun invoke(it: PostDetailResponse?, data: Any?) {
        // data must be the Int adapter position; any other value throws ClassCastException here.
        profile.followAdapter?.updateValueRepost(data as Int)
        profile.repostWrite()

        it?.data?.also { newPostModel ->
            // Only reposts authored by the profile owner are shared
            if (newPostModel.author?.userId.equals((profile.parentFragment as AccountInfoTab).cqUserId)) {
                profile.repostPostShareViewModel.addPostRepost(newPostModel)
            }
        }
        profile.setListLocal()
        // Scrolls to the top of the list after the local list is rebuilt.
        profile.mBinding?.rvPost?.scrollToPosition(0)
    }
}
