/*
 * Clears the post adapter, then lets TabFollow add its first post; that second step runs even when
 * no adapter exists.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

class ResetPostsAction(val follow: TabFollow) : () -> Unit {
    override fun invoke() {
        follow.mPostListAdapter?.resetItems()
        follow.addFirstPostIfNeed()
    }
}
