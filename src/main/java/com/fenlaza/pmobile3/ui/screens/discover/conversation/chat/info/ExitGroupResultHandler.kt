/*
 * Handles a successful exit from a group. It posts an empty fragment result under the exit key for
 * listeners on the activity's fragment manager, then shows a success toast.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.chat.info

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.KEY_UPDATE_AFTER_EXIT_GROUP
import com.fenlaza.pmobile3.model.conversation.response.LeaveGroupResponse
import com.fenlaza.pmobile3.model.responseapimodel.BaseDataResponse
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class ExitGroupResultHandler(private val screen: ConversationInfoGroupScreen) :
    (BaseDataResponse<LeaveGroupResponse>) -> Unit {
    override fun invoke(result: BaseDataResponse<LeaveGroupResponse>) {
        screen.activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_AFTER_EXIT_GROUP, bundleOf())
        screen.activity.showCustomToast(screen.getString(R.string.messageExitGroupSuccess))
        // After 500 ms, finishAffinity closes this activity and the activities below it that share
        // its affinity. The result argument is never read.
        screen.mGroupViewModel.delay(500) {
            screen.activity?.finishAffinity()
        }
    }
}
