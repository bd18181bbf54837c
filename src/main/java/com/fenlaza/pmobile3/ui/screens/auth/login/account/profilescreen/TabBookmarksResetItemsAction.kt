/*
 * Deferred action that clears the bookmarks adapter, and does nothing when the adapter is null.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

internal class TabBookmarksResetItemsAction(private val bookmarks: TabBookmarks) : () -> Unit {
    override fun invoke() {
        bookmarks.followAdapter?.resetItems()
    }
}
