/*
 * Runs counter searches for the watchlist and hands the results to the UI through LiveData.
 * getSearchCounter and searchCounterCFD share one in-flight Call, so starting either search
 * cancels whichever one is still pending. Each enqueues through enqueueWithLog and sets
 * mSearchHideProgress to true on every outcome. Success and non-success both end in
 * handleGetListDetail, which writes mSearchListCounter. A failure only hides the progress and
 * leaves the last list in place.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import android.app.Dialog
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.SearchCounter
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import retrofit2.Call

/**
 * Counter ViewModel
 */
class CounterViewModel : ViewModel() {

    /**
     * Current search api call
     */
    private var mCurrentSearchApiJob: Call<SearchCounter>? = null

    /**
     * List counter search
     */
    val mSearchListCounter = MutableLiveData<ArrayList<CounterDetail>>()

    /**
     * Hide progress search
     */
    val mSearchHideProgress = MutableLiveData<Boolean>()

    /**
     * Dialog dismissed when the view model is cleared
     */
    private var dialogGlobal: Dialog? = null

    /**
     * Get search counter
     */
    fun getSearchCounter(
        context: Context, keyword: String,
        productFlags: Int = 383, module: Int = 1,
        onLoading: ((Boolean) -> Unit)? = null
    ) {
        // Cancels the previous search so that the field tracks only the latest call, from either
        // search method.
        mCurrentSearchApiJob?.cancel()
        val baseApiService = BuildClientPhase1.getCounterService(context)

        mCurrentSearchApiJob = baseApiService.searchCounter(
            productFlag = productFlags, module = module, keyword = keyword
        )
        // The same string starts the performance trace here and is passed below as
        // keyLogPerformance.
        val urlCall = "[api_loading][search_counter]/global/counter/search"
        FirebasePerformanceManager.createAndStartTracePerformance(urlCall)
        mCurrentSearchApiJob?.apply {
            // When a successful response has a null body, the result is an empty ArrayList, so
            // this path never posts null to mSearchListCounter.
            enqueueWithLog(context, onSuccess = {
                mSearchHideProgress.value = true
                val lstCounter = it.body()?.counterList ?: ArrayList()
                handleGetListDetail(lstCounter)
            }, onLoading = onLoading, onFailure = {
                mSearchHideProgress.value = true
            }, onNonSuccess = {
                mSearchHideProgress.value = true
                handleGetListDetail(ArrayList())
            }, isShowDialogProgress = false, isShowAlertDialog = false, keyLogPerformance = urlCall)
        }
    }

    /**
     * Search counter CFD
     */
    fun searchCounterCFD(
        context: Context,
        keyword: String,
        productFlags: Int,
        module: Int = 1,
        market: String,
        exchange: String
    ) {
        mCurrentSearchApiJob?.cancel()
        // Uses BuildClient rather than BuildClientPhase1 and adds market and exchange to the
        // query; productFlags has no default here.
        val call = BuildClient.getCounterService(context).searchCounter(
            productFlag = productFlags,
            module = module,
            keyword = keyword,
            market = market,
            exchange = exchange
        )
        mCurrentSearchApiJob = call
        mCurrentSearchApiJob?.apply {
            // Unlike getSearchCounter, this path starts no trace and takes no loading callback.
            enqueueWithLog(context,
                onSuccess = {
                    mSearchHideProgress.value = true
                    val lstCounter = it.body()?.counterList ?: ArrayList()
                    handleGetListDetail(lstCounter)
                }, onFailure = {
                    mSearchHideProgress.value = true
                }, onNonSuccess = {
                    mSearchHideProgress.value = true
                    handleGetListDetail(ArrayList())
                }, isShowDialogProgress = false)
        }
    }

    /**
     *  Handle success search counter
     */
    fun handleGetListDetail(list: ArrayList<CounterDetail>) {
        // Uses setValue, which LiveData allows only on the main thread.
        mSearchListCounter.value = list
    }

    override fun onCleared() {
        super.onCleared()
        // Dismisses any dialog held in dialogGlobal so that it does not outlive the ViewModel.
        if (dialogGlobal != null) {
            dialogGlobal?.dismiss()
        }
    }
}
