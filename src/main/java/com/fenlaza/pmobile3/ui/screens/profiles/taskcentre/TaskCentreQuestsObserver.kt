/*
 * Loads the quest list into the quest adapter, then reselects the stored quest position or starts
 * at the first quest, and saves the quest description on the screen.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import com.fenlaza.pmobile3.extensions.setTabSelected
import com.fenlaza.pmobile3.model.QuestsModel

internal class TaskCentreQuestsObserver(private val screen: TaskCentreScreen) :
    Function1<QuestsModel?, Unit> {

    override fun invoke(questsModel: QuestsModel?) {
        // A null model or list becomes an empty list, so the adapter is still reset.
        val list = questsModel?.questList ?: arrayListOf()
        screen.mTaskCentreQuestAdapter?.setList(list)
        // after add quests, we need to check current quest position if any
        if (screen.mCurrentPosition != null) {
            screen.mTaskCentreQuestAdapter?.setCurrentItem(screen.mCurrentPosition)
            screen.mBinding?.apply {
                vpQuest.setTabSelected(screen.mCurrentPosition ?: 0)
            }
        } else {
            // With no stored position, index 0 is chosen and saved so later updates reselect it.
            screen.mCurrentPosition = 0
            screen.mTaskCentreQuestAdapter?.setCurrentItem(screen.mCurrentPosition)
            screen.mBinding?.apply {
                vpQuest.setTabSelected(screen.mCurrentPosition ?: 0)
            }
        }
        screen.mDescriptionQuest = questsModel?.description?.toString() ?: ""
    }
}
