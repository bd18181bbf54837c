/*
 * Fetches order alerts incrementally. The timestamp saved from the last successful response is
 * sent with each request, and the new response's timestamp replaces it.
 */
package com.fenlaza.pmobile3.viewmodels.profile.alerts

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.local.KEY_ORDER_ALERT_TIME_STAMP
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.OrderAlertModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest

import kotlinx.coroutines.launch

class OrderAlertViewModel : ViewModel() {

    var mListOrderAlert = ResourceLiveData<OrderAlertModel>()

    fun getListOrderAlert(
        context: Context,
        callback: () -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The timestamp is saved before callback runs. A missing timestamp is stored as the
            // text "null" by the string template, and that text is sent on the next call.
            BuildClientPhase1.getAlertService(context, isUseSessionId = true)
                .getPriceAlertOrder(getOrderAlertTimeStamp(context), BaseMapRequest().toMap())
                .collectToResource(mListOrderAlert, doOnSuccess = {
                    PrefUtil.getInstance(context)
                        .putValue(KEY_ORDER_ALERT_TIME_STAMP, "${it?.timeStamp}")
                    callback.invoke()
                }, onLoading = onLoading)
        }
    }

    /**
     * Returns an empty string before any successful fetch.
     */
    private fun getOrderAlertTimeStamp(context: Context): String {
        return PrefUtil.getInstance(context).getValue(KEY_ORDER_ALERT_TIME_STAMP, "")
    }
}
