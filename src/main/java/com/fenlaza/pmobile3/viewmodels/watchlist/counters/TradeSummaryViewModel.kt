/*
 * Fetches a counter's trade summary once per call and publishes it through mTradeSummaryLiveData:
 * the response body on success, null on a non-success response. A performance trace is started
 * under a fixed key before the request, and the same key goes to enqueueWithLog.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.TradeSummaryModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * A counter's trade summary (volume done at each price).
 */
class TradeSummaryViewModel : ViewModel() {

    val mTradeSummaryLiveData = MutableLiveData<TradeSummaryModel?>()

    fun getCounterTradeSummary(context: Context, counterID: String, onLoading: (Boolean) -> Unit) {
        // A fixed key, not built from counterID, so every counter's request shares one trace name.
        val urlCall = "[api_loading][counter_detail]/st/counter/tradesummary"
        FirebasePerformanceManager.createAndStartTracePerformance(urlCall)
        // keyLogPerformance repeats urlCall, tying this request to the trace started just above.
        BuildClient.getCounterService(context).getCounterTradeSummary(counterID).enqueueWithLog(
            context,
            onSuccess = { mTradeSummaryLiveData.value = it.body() },
            onLoading = onLoading,
            onNonSuccess = { mTradeSummaryLiveData.value = null },
            isShowDialogProgress = false,
            keyLogPerformance = urlCall
        )
    }
}
