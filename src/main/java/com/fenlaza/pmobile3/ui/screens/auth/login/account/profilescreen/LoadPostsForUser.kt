/*
 * Loads page 1 of posts for the received user profile, using an empty user id when the profile or
 * its id is null.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserProfileModel

internal class LoadPostsForUser(private val profile: TabPostsProfile) :
    (UserProfileModel?) -> Unit {
    override fun invoke(it: UserProfileModel?) {
        val userId = it?.data?.userId ?: ""
        profile.loadPostPage(1, userId)
    }
}
