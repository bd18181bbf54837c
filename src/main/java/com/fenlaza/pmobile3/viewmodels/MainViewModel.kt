/*
 * Holds screen flags, passes order-tab navigation on to observers, and fetches the user's
 * community status. getUserStatus saves the status fields to preferences and posts the suspension
 * flag to a LiveData in the companion object, which every MainViewModel instance shares.
 * readContestData passes its work to a block that runs on the IO dispatcher.
 */
package com.fenlaza.pmobile3.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.local.KEY_CQ_CHAT_ID
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_IS_REGISTER
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.EnqueueParams
import com.fenlaza.pmobile3.network.enqueueCommunity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    var idxPageGeneralInfoNewIssueBon = false
    var isCFDActivation = false

    private val _moveToOrderTab = MutableLiveData<String>()
    val moveToOrderTab: LiveData<String> get() = _moveToOrderTab

    fun setMoveToOrderTab(tabName: String?) {
        // postValue works from any thread. If several posts arrive before the main thread runs,
        // observers see only the last tab name. A null name is posted as is.
        viewModelScope.launch {
            navigateTradeDataMutableLiveData.postValue(tabName)
            _moveToOrderTab.postValue(tabName)
        }
    }
    val navigateTradeDataMutableLiveData = MutableLiveData<String>()

    companion object {
        // Because it lives in the companion object, it outlasts any single view model, so each
        // observer's owner must remove it.
        val userStatusChangeLiveData = MutableLiveData<Boolean>()
    }

    fun getUserStatus() {
        val call = BuildClientPhase1.getDiscoverService().getUserStatus(
            userID = PrefUser.getUserId()
        )
        val p = EnqueueParams(
            context = AppApplication.instance,
            isShowDialogProgress = false,
            keyLogPerformance = "[api_loading][me]/community/userstatus"
        )
        // A null body stores and posts nothing. Null fields are saved as an empty string or false.
        call.enqueueCommunity(onSuccess = {
            val body = it.body()
            body?.run {
                PrefUtil.getInstance().putValue(KEY_CQ_STATION_ID, cqStationID ?: "")
                PrefUtil.getInstance().putValue(KEY_CQ_CHAT_ID, cqStationChatID ?: "")
                PrefUtil.getInstance().putValue(KEY_IS_REGISTER, isRegistered ?: false)
                PrefUtil.getInstance().putValue(KEY_USER_SUSPENSION, isUserSuspended())
                // Posts the same suspension value that was just saved to preferences.
                userStatusChangeLiveData.postValue(isUserSuspended())
            }
        }, enqueueParams = p)
    }

    fun readContestData(context: Context) {
        // The IO dispatcher lets the block do blocking reads, and the work is cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO, block = readContestDataBlock(context))
    }
}
