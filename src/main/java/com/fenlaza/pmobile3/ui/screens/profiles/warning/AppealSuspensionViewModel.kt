/*
 * Sends a suspension appeal reason to the follow service and reports the outcome through two
 * single events that the fragment observes.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.warning

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class AppealSuspensionViewModel: BaseViewModel() {
    val onSubmitResource = SingleLiveEvent<Result<BaseResponseModel>>()
    val onLoading = SingleLiveEvent<Boolean>()

    fun submitAppeal(reason: String) {
        viewModelScope.launch {
            val submitResponse = BuildClientPhase1.getFollowService().appealSubmit(reason = reason)
            // Loading flags go to onLoading. Errors are wrapped in an Exception, and a null
            // success body is replaced by an empty BaseResponseModel, so observers always receive
            // a non-null success value.
            submitResponse.collectToResource(
                onLoading = { onLoading.postValue(it)},
                doOnError = { onSubmitResource.postValue(Result.failure(Exception(it))) },
                doOnSuccess = { onSubmitResource.postValue(Result.success(it ?: BaseResponseModel())) }
            )
        }
    }
}
