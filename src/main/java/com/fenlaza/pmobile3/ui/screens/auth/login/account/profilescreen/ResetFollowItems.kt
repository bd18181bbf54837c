package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

/**
 * Clears the profile adapter's items when invoked; does nothing if the adapter is null.
 */
internal class ResetFollowItems(private val profile: TabPostsProfile) : () -> Unit {
    override fun invoke() {
        profile.followAdapter?.resetItems()
    }
}
