/*
 * Handles a newly loaded group, which may be null: stores it on the screen and renders it, then
 * submits a view-group-page event only when the group has a name, and finally calls the screen's
 * onHandleAppsFlyerIfNeed hook.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.model.GroupInfo
import com.fenlaza.pmobile3.model.MamboModel

class DisplayGroupInfoObserver(private val screen: DisplayGroupScreen) : Function1<GroupInfo?, Unit> {
    override fun invoke(groupInfo: GroupInfo?) {
        // display group
        screen.mGroupInfo = groupInfo
        screen.initViewsGroupInfo(groupInfo)

        screen.mNameGroupDetail = groupInfo?.groupName
        screen.mNameGroupDetail?.let {
            screen.mMamboViewModel.onMamboSubmit(
                MamboModel(
                    VerbType.VIEW_GROUP_PAGE.verb,
                    it
                )
            )
        }
        screen.onHandleAppsFlyerIfNeed()
    }
}
