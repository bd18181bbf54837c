/*
 * Each call sends one request. A successful body is posted to the live data, and a non-success
 * reply changes nothing. onRecallApi repeats the same call with the same counter id and loading
 * callback.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabrates

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.responseapimodel.TopCounterFxInvestModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * Loads the FX Invest contract shown at the top of the FX Invest ticket (GET NFX/contract).
 */
class TopPriceDetailCounterFXInvestViewModel : ViewModel() {
    /**
     * Holds only the latest successful body, which observers receive again when they resubscribe.
     */
    val mTopCounterFxInvestLiveData = MutableLiveData<TopCounterFxInvestModel>()

    fun getTopCounterFxInvest(context: Context, counterId: String, onLoading: (Boolean) -> Unit = {}) {
        BuildClientPhase1.getFxInvestService(context).getTopCounterFxInvest(counterId).enqueueWithLog(
            context,
            onSuccess = { response ->
                response.body()?.let { mTopCounterFxInvestLiveData.value = it }
            },
            onLoading = onLoading,
            onNonSuccess = {},
            isShowDialogProgress = false,
            onRecallApi = { getTopCounterFxInvest(context, counterId, onLoading) }
        )
    }
}
