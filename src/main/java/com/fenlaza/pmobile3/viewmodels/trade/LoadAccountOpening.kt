/*
 * Requests account-opening details for a screen mode over the session-ID trade client and feeds
 * the result into the given live data through collectToResource. On success,
 * AccountOpeningResultHandler publishes the response and updates the account-holder flag.
 * AccountOpeningRetry is passed as the recall callback, so the same request can be repeated with
 * identical arguments.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.phase1.AccountOpeningResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

suspend fun TradeViewModel.loadAccountOpening(screenMode: String, liveData: ResourceLiveData<AccountOpeningResponseModel>, onLoading : ((show: Boolean) -> Unit))
{
    FirebasePerformanceManager.createTracePerformance("[api_loading][market_stocks]/global/aop/details")
    BuildClientPhase1.getTradeService(isUseSessionID = true).getAccountOpeningByID( screenMode, BaseMapRequest().toMap())
            .collectToResource(
                    liveData = liveData,
                    keyLogPerformance = "[api_loading][trade]/global/aop/details",
                    onLoading = onLoading,
                    onRecallApi = AccountOpeningRetry(this,screenMode, onLoading,liveData),
                    doOnSuccess = AccountOpeningResultHandler(this))
}
