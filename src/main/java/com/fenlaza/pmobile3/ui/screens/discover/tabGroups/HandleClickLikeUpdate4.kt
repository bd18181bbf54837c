/*
 * Same callback shape: when invoked, it passes the stored position to the follow adapter's like
 * update, and it is skipped when the adapter is null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

internal class HandleClickLikeUpdate4(private val tabGroup: TabGroup, private val position: Int) :
    Function0<Unit?> {
    override fun invoke(): Unit? = tabGroup.followAdapter?.onUpdateLikePost(position)
}
