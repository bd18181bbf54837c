/*
 * Tells the authentication service that the user chose to update later, and exposes the outcome as
 * an observable flag for the screen to watch.
 */
package com.fenlaza.pmobile3.viewmodels.auth

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class UpdateAppViewModel : ViewModel() {
    /**
     * Starts false. Only the success callback sets it to true; a non-success response or a failed
     * call sets it to false.
     */
    var isSendUpdateLaterSuccess = SingleLiveEvent(false)

    @SuppressLint("NullSafeMutableLiveData")
    fun sendUpdateLater(context: Context) {
        viewModelScope.launch {
            val authenticationService =
                BuildClientPhase1.getAuthenticationService(isUseSessionId = true)
            // Non-success responses and transport failures both end as false, so observers cannot
            // tell them apart.
            authenticationService.sendUpdateLater().enqueueWithLog(context = context,
                onSuccess = {
                    isSendUpdateLaterSuccess.value = true
                },
                onNonSuccess = {
                    isSendUpdateLaterSuccess.value = false
                },
                onFailure = {
                    isSendUpdateLaterSuccess.value = false
                })
        }
    }
}
