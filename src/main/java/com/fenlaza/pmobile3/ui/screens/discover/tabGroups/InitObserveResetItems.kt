/*
 * Clears the follow adapter's items when invoked, if an adapter is set.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

internal class InitObserveResetItems(private val tabGroup: TabGroup) :
    Function0<Unit> {
    override fun invoke() {
        tabGroup.followAdapter?.resetItems()
    }
}
