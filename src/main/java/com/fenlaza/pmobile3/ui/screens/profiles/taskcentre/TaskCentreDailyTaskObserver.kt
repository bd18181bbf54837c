/*
 * Feeds a daily task response into the screen's daily adapter, remaining-time label and tooltip
 * text.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.DailyTaskResponseModel

internal class TaskCentreDailyTaskObserver(private val screen: TaskCentreScreen) :
    Function1<DailyTaskResponseModel?, Unit> {

    override fun invoke(it: DailyTaskResponseModel?) {
        screen.mTaskCentreDailyAdapter.setList(it?.dailyTasks)
        // A null response or expiry shows the zero-time string instead.
        screen.mBinding?.tvTimeLeft?.text =
            it?.expiryTime ?: screen.getString(R.string.zeroTimesLeftLabel)
        screen.mDescriptionDailyTask = it?.tooltip ?: ""
    }
}
