/*
 * Fetches the detail of one bond new issue by its code and publishes the data part of the response
 * through mNewIssueDetailLiveData. Each call starts a performance trace under a fixed key.
 * enqueueWithLog also gets a way to run the same request again.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters.bonds

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.NewIssueDetailModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

/**
 * The detail of a bond new issue.
 */
class CounterDetailNewIssueBondViewModel : ViewModel() {

    val mNewIssueDetailLiveData = MutableLiveData<NewIssueDetailModel?>()

    fun getNewIssueDetail(context: Context, newIssueCode: String, onLoading: (Boolean) -> Unit) {
        // "[newIssueCode]" stays literal here, so every issue is traced under this one key.
        val url = "[api_loading][counter_detail]/bo/counter/newissue/[newIssueCode]"
        FirebasePerformanceManager.createAndStartTracePerformance(url)
        // On success a missing body or data field stores null. onRecallApi repeats the call with
        // the same context, code and onLoading.
        BuildClient.getCounterService(context).getNewIssueDetail(newIssueCode).enqueueWithLog(
            context,
            onSuccess = { response -> mNewIssueDetailLiveData.value = response.body()?.data },
            onLoading = onLoading,
            isShowDialogProgress = false,
            keyLogPerformance = url,
            onRecallApi = { getNewIssueDetail(context, newIssueCode, onLoading) }
        )
    }
}
