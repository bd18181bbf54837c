/*
 * Sends an updated price-alert rule set for one counter to the alert service and publishes the
 * response into the view model's update-alert LiveData, calling the callback only on success.
 */
package com.fenlaza.pmobile3.viewmodels.alert

import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import kotlinx.coroutines.launch

fun AlertViewModel.runUpdatePriceAlert(
    counterID: String,
    rules: String,
    callback: () -> Unit
) {
    viewModelScope.launch {
        // Keep this trace name identical to the keyLogPerformance passed below.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][counter_detail]/global/alert/price/update")

        val updatePriceAlertFlow = BuildClientPhase1.getAlertService().updatePriceAlert(counterID, rules)
        // Collection runs inside viewModelScope, so clearing the view model cancels a pending
        // update before it reaches the LiveData or the callback.
        updatePriceAlertFlow.collectToResource(
            mUpdateAlertDetailLiveData,
            keyLogPerformance = "[api_loading][counter_detail]/global/alert/price/update",
            doOnSuccess = { callback() }
        )
    }
}
