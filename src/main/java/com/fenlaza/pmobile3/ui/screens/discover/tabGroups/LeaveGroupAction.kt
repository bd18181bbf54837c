/*
 * Leaves a group from a more-options dialog: calls groupJoinStatus(false, false), then on the UI
 * thread shows a left-group toast, flags the screen as changed, posts a result, navigates back and
 * closes the dialog.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PostMoreOption
import com.fenlaza.pmobile3.local.KEY_REQUEST_AFTER_LEAVE_GROUP
import com.fenlaza.pmobile3.ui.common.DialogOption
import com.fenlaza.pmobile3.ui.customview.showCustomToast

class LeaveGroupAction(
    private val screen: DisplayGroupScreen,
    private val dialog: DialogOption<PostMoreOption>
) : Function0<Unit> {
    override fun invoke() {
        screen.groupJoinStatus(false, false)
        screen.activity?.runOnUiThread {
            screen.activity.showCustomToast(
                screen.getString(R.string.leaveGroupLabel)
            )
            screen.mIsChange = true
            // The empty bundle is only a signal; listeners on this key react to its arrival.
            screen.activity?.supportFragmentManager?.setFragmentResult(
                KEY_REQUEST_AFTER_LEAVE_GROUP, bundleOf()
            )
            screen.activity?.onBackPressedDispatcher?.onBackPressed()
            dialog.dismiss()
        }
    }
}
