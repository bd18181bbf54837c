/*
 * Clears the comment adapter's items; does nothing while the adapter is null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

class ResetCommentsAction(private val screen: PostDetailScreen) : (() -> Unit) {

    override fun invoke() {
        screen.mAdapterComment?.resetItems()
    }
}
