/*
 * Lists the user's own screeners and deletes a set of them by id. Each request is traced under its
 * own url. The list always uses the MY_SCREENER type, whichever tab the caller is on.
 */
package com.fenlaza.pmobile3.viewmodels.profile.screener

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.screener.ScreenerInfoResModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The user's own screeners, listed for editing, and their removal.
 */
class EditScreenerViewModel : ViewModel() {

    val screenerInfoList = MutableLiveData<List<ScreenerInfoResModel>>()

    fun getFilterNameScreenList(context: Context) {
        val url = "[api_loading][screener]/multiscreener/screener"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        BuildClient.getScreenerService(context).getScreenerList(screenerType = ScreenerTab.MY_SCREENER.screenerType)
            .enqueueWithLog(
                context,
                onSuccess = { screenerInfoList.value = it.body()?.screeners.orEmpty() },
                keyLogPerformance = url,
                onRecallApi = { getFilterNameScreenList(context) }
            )
    }

    fun removeScreener(context: Context, screenerIds: List<Int?>, onSuccess: () -> Unit) {
        val url = "[api_loading][screener]/multiscreener/screener/remove"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // Null ids are dropped before sending, so a list of only nulls sends an empty list. The
        // recall passes the unfiltered list again, and it is filtered the same way.
        BuildClient.getScreenerService(context).removeScreener(screenerIds = screenerIds.filterNotNull())
            .enqueueWithLog(
                context,
                onSuccess = { onSuccess() },
                keyLogPerformance = url,
                onRecallApi = { removeScreener(context, screenerIds, onSuccess) }
            )
    }
}
