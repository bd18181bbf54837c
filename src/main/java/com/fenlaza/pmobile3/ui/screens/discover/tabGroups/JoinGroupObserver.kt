/*
 * Called with the join response but never reads it; it only submits a join-group event carrying
 * the name of the group captured at construction.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.model.GroupInfo
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

class JoinGroupObserver(private val screen: DisplayGroupScreen, private val groupInfo: GroupInfo?) :
    Function1<BaseResponseModel?, Unit> {
    override fun invoke(it: BaseResponseModel?) {
        screen.mMamboViewModel.onMamboSubmit(
            MamboModel(
                VerbType.JOIN_GROUP.verb,
                groupInfo?.groupName.toString()
            )
        )
    }
}
