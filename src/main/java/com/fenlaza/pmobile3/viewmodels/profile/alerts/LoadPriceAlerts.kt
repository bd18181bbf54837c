/*
 * Requests price alerts for the stored alert timestamp and passes the flow to collectToResource,
 * which targets mListPriceAlert and reports loading through onLoading.
 */
package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context

import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

suspend fun PriceAlertViewModel.loadPriceAlerts(
    context: Context,
    onLoading: (Boolean) -> Unit,
    callback: () -> Unit
) {
    BuildClientPhase1.getAlertService(context).getPriceAlert(
        getPriceAlertTimeStamp(context),
        BaseMapRequest().toMap()
    ).collectToResource(
        mListPriceAlert,
        onLoading = onLoading,
        doOnSuccess = {
            priceAlertCallback1()(it)
            priceAlertCallback2(callback)
        }
    )
}
