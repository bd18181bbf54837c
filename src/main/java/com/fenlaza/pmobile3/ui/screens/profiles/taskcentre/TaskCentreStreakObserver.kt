/*
 * Passes the check-in streak list from each new streak model to the streak adapter; a null model
 * passes a null list.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import com.fenlaza.pmobile3.model.TaskCentreDailyCheckInStreakModel

internal class TaskCentreStreakObserver(private val screen: TaskCentreScreen) :
    Function1<TaskCentreDailyCheckInStreakModel?, Unit> {

    override fun invoke(model: TaskCentreDailyCheckInStreakModel?) {
        screen.mDailyCheckInStreakAdapter.setList(model?.streaks)
    }
}
