/*
 * Appends only the active posts from a loaded page to the profile's adapter, then rechecks the
 * empty view.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.constant.PostStatus
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse

internal class AddActivePosts(private val profile: TabPostsProfile) :
    (PostResponse?) -> Unit {
    override fun invoke(it: PostResponse?) {
        // A null response or null list appends an empty list, so checkEmptyView still runs.
        profile.followAdapter?.addMoreItems(it?.data?.response?.filter { postModel ->
            postModel.status == PostStatus.ACTIVE.status
        } ?: emptyList())
        profile.checkEmptyView()
    }
}
