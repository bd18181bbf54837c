package com.fenlaza.pmobile3.viewmodels.profile.gamification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Tells the quest lists, on their return, whether to reload the quests from the server (after a
 * quiz was answered correctly) or to show the cached ones.
 */
class ReloadViewModel : ViewModel() {

    val mReloadLiveData = MutableLiveData<Boolean>()

    fun onReloadData(isReload: Boolean) {
        mReloadLiveData.value = isReload
    }
}
