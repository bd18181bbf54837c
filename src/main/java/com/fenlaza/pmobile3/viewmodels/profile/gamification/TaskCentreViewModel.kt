/*
 * Loads daily tasks and check-in streaks from the gamification service into two ResourceLiveData
 * holders, and offers getters that read their latest values without a new request. The getters
 * return null when the holder has no value yet, so a fetch should run first.
 */
package com.fenlaza.pmobile3.viewmodels.profile.gamification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.DailyTaskResponseModel
import com.fenlaza.pmobile3.model.TaskCentreDailyCheckInStreakModel
import com.fenlaza.pmobile3.model.TaskCentreStreak
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.launch

class TaskCentreViewModel : ViewModel() {

    var mDailyTasksLiveData = ResourceLiveData<DailyTaskResponseModel>()
    var mStreakLiveData = ResourceLiveData<TaskCentreDailyCheckInStreakModel>()

    fun getDailyTasks() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getDailyTasks(BaseMapRequest().toMap())
                .collectToResource(mDailyTasksLiveData)
        }
    }

    /**
     * Reads the cached task response, with no network call. It returns null if getDailyTasks has
     * not yet set a value.
     */
    fun getLocalDailyTasks(): DailyTaskResponseModel? {
        return mDailyTasksLiveData.value?.data()
    }

    /**
     * Returns only the streak list from the cached streak response. The result is null if the
     * holder is empty or the response holds no data.
     */
    fun getLocalStreaks(): ArrayList<TaskCentreStreak>? {
        return mStreakLiveData.value?.data()?.streaks
    }

    fun getStreak() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getStreak(BaseMapRequest().toMap())
                .collectToResource(mStreakLiveData)
        }
    }
}
