/*
 * Fetches account-opening details for one screen mode from the trade service and publishes the
 * result into a live data the caller supplies. The constructor fixes the screen mode, the target
 * live data, the loading callback and the view model. load starts a performance trace, then
 * collects the service flow into that live data. It hands over an AccountOpeningRetry built from
 * those same values as the recall action.
 */
package com.fenlaza.pmobile3.viewmodels.home

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.request.BaseMapRequest

class AccountOpeningLoader(
    private val screenMode: String,
    private val liveData: ResourceLiveData<AccountOpeningResponseModel>,
    private val onLoading: (Boolean) -> Unit,
    private val model: HomeViewModel,
) {
    suspend fun load() {
        // The trace name matches keyLogPerformance below, so keep the two strings identical when
        // renaming either.
        FirebasePerformanceManager.createAndStartTracePerformance("[api_loading][trade]/global/aop/details")
        BuildClientPhase1.getTradeService().let { service ->
            val request = BaseMapRequest()
            // On a renewed session, AccountOpeningRetry gets the same arguments, so a retry posts into the
            // same live data and loading callback.
            service.getAccountOpeningByID(screenMode, request.toMap()).collectToResource(
                liveData = liveData,
                onLoading = onLoading,
                keyLogPerformance = "[api_loading][trade]/global/aop/details",
                onRecallApi = AccountOpeningRetry(model, screenMode, onLoading, liveData),
            )
        }
    }
}
