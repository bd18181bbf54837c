package com.fenlaza.pmobile3.ui.screens.profiles

import android.view.View
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.TaskCentreHintModel
import kotlin.jvm.internal.Lambda

class TaskCentreHintObserver(private val screen: ProfileScreen) : Lambda<Unit>(1), (TaskCentreHintModel?) -> Unit {
    override fun invoke(taskCentreHintModel: TaskCentreHintModel?) {
        // Nothing happens when the binding is null.
        screen.mProfileScreenBinding?.run {
            // Only the round 2 layout has this badge; in round 1 it is left untouched.
            if (getSettingGeneralApp(screen).isOnRound2Gamification) {
                layoutProfileR2.iclTaskCentre.tvTotalNotificationUnread.visibility =
                    if ((taskCentreHintModel?.hintCount == 0).not()) View.VISIBLE else View.GONE
                layoutProfileR2.iclTaskCentre.tvTotalNotificationUnread.text = taskCentreHintModel?.hintCount.toString()
            }
        }
    }
}
