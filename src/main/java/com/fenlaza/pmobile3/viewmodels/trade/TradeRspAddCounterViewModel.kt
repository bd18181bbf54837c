/*
 * Runs the savings counter search for a keyword and posts the resulting list to
 * mCounterSbpLiveData. The list is empty if the body or its list is null. A performance trace is
 * started under the url key before the call, and the same key goes to enqueueWithLog as
 * keyLogPerformance. Loading is reported through onLoading and, when isShowLoading is set, through
 * a progress dialog.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * Searches the counters that may be added to the share builder plan.
 */
class TradeRspAddCounterViewModel : ViewModel() {

    val mCounterSbpLiveData = MutableLiveData<List<CounterSbp>>()

    fun getCounterSbpSearch(context: Context, keyword: String, isShowLoading: Boolean = true, onLoading: (Boolean) -> Unit = {}) {
        val url = "[api_loading][trade_rsp]/st/savings/search"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getTradeService(context, false).getCounterRspSearch(keyword).enqueueWithLog(
            context,
            onSuccess = { response -> mCounterSbpLiveData.value = response.body()?.list.orEmpty() },
            onLoading = onLoading,
            isShowDialogProgress = isShowLoading,
            keyLogPerformance = url
        )
    }
}
