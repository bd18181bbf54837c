/*
 * Fetches a post's delete-reason data from the follow service and reads the bundled community
 * terms text, publishing each result through its own event field for the screen to observe. Both
 * jobs run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.model.warning.PostDeleteResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WarningViewModel : BaseViewModel() {
    val resourcePostDeleteResponse = SingleLiveEvent<Resource<PostDeleteResponse>>()
    val termConditionResponse = SingleLiveEvent<String>()
    val onLoading = SingleLiveEvent<Boolean>()
    fun getPostReasonDelete(notificationId: String?) {
        viewModelScope.launch {
            // A null notificationId is sent as an empty string; loading changes use postValue,
            // while success and error are set directly on the main thread, with errors wrapped in
            // a new Throwable.
            BuildClientPhase1.getFollowService()
                .getPostReasonDelete(notiId = notificationId ?: "").collectToResource(
                    onLoading = { onLoading.postValue(it) },
                    doOnError = {
                        resourcePostDeleteResponse.value = Resource.Error(Throwable(it))
                    },
                    doOnSuccess = {
                        resourcePostDeleteResponse.value = Resource.Success(it)
                    }
                )
        }
    }

    fun readCommunityTermCondition() {
        viewModelScope.launch {
            // Read the bundled terms text off the main thread
            val inputStr =
                withContext(Dispatchers.IO) {
                    return@withContext AppApplication.instance.assets.open("communitytermcondition_ver2.txt")
                        .bufferedReader().use { it.readText() }
                }
            // After withContext returns, the code is back on viewModelScope's main dispatcher, so
            // value can be set directly instead of postValue.
            termConditionResponse.value = inputStr
        }
    }
}
