/*
 * Runs after a member is removed. It reloads the room info and member list, then shows a toast
 * formatted with mUserMessageModel's name, which is passed even when it is null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.conversation.response.LeaveGroupResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class RemovedFromGroupResultHandler(private val screen: ConversationInfoGroupScreen) :
    (BaseDataResponse<LeaveGroupResponse>) -> Unit {
    override fun invoke(result: BaseDataResponse<LeaveGroupResponse>) {
        screen.getRoomInfoAndMember()
        screen.activity.showCustomToast(
            screen.getString(R.string.valueOfRemovedFromGroupLabel, screen.mUserMessageModel?.name)
        )
    }
}
