/*
 * Receives a group result and fills the horizontal group adapter with the groups. When there are
 * more than eight, it shows a capped list of eight with a count of the rest; otherwise it shows
 * the whole list with the flag false. A null group does nothing.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import com.fenlaza.pmobile3.model.DataGroup

internal class InitObserveGroupList(private val tabGroup: TabGroup) :
    Function1<DataGroup?, Unit> {
    override fun invoke(group: DataGroup?) {
        group?.let {
            // lastIndex is size minus one, so nine groups gives 8 and takes the capped branch. A
            // null response gives 0 and an empty list gives -1, and both reach the else branch.
            val children = it.response?.lastIndex?:0
            // More than eight groups: show the first eight plus the count of the remaining ones
            if (children > 7) {
                val firstChildlist = it.response?.take(8)
                // For example, with totalGroup 20 and eight groups taken, this gives 20 - 8 + 1 =
                // 13, which is passed with the flag true.
                val numberOfGroups =
                    it.totalGroup - (firstChildlist?.size ?: 0) + 1
                firstChildlist?.toMutableList()
                    ?.let { list ->
                        tabGroup.horizontalGroupFollowAdapter.callDataListGroup(
                            list, true, numberOfGroups
                        )
                    }
            } else {
                // A null response passes nothing, and an empty list is passed with the flag false
                // and a count of 0.
                it.response?.toMutableList()
                    ?.let { list ->
                        tabGroup.horizontalGroupFollowAdapter.callDataListGroup(
                            list, false, list.size
                        )
                    }
            }
        }
    }
}
