/*
 * Loads a fund's performance data, and optionally a second fund's for comparison, then publishes
 * both results together in one LiveData pair. getPerformanceAll starts the requests and sets how
 * many responses to wait for. Each request's success or failure callback stores its result and
 * calls onComplete. onComplete counts finished responses against maxCount and publishes only when
 * the count is reached. Return metrics are fetched separately into their own LiveData, chosen by
 * the isCompare flag.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters.counterdetailfund.performancetab

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.model.responseapimodel.PerformanceFundMetricsModel
import com.fenlaza.pmobile3.model.responseapimodel.PerformanceModel
import com.fenlaza.pmobile3.network.BuildClient
import com.fenlaza.pmobile3.network.enqueueWithLog

class PerformanceTabFundsVM : ViewModel() {
    /**
     * The first value is the main fund's result and the second is the comparison fund's; either
     * can be null when its request failed or was not made.
     */
    var mPerformanceModelLiveData: MutableLiveData<Pair<PerformanceModel?, PerformanceModel?>?> = MutableLiveData()
    var mShowShimmerLoading: (Boolean) -> Unit = {}
    private var model: PerformanceModel? = null
    private var compareModel: PerformanceModel? = null
    /**
     * Counts how many responses have arrived since the last publish; it is reset to zero in
     * onComplete.
     */
    private var callCount = 0
    /**
     * The number of responses to wait for: 1 for the main fund alone, 2 when there is a comparison
     * fund.
     */
    private var maxCount = 0
    /**
     * When true, getPerformanceAll also fetches return metrics for the comparison fund.
     */
    var isOnMetrics = false

    var mMetrics: MutableLiveData<PerformanceFundMetricsModel?> = MutableLiveData()
    var mMetricsCompare: MutableLiveData<PerformanceFundMetricsModel?> = MutableLiveData()

    fun getPerformanceAll(context: Context, counterID: String, compareCounterId: String? = null) {
        mShowShimmerLoading(true)
        getPerformance(context, counterID)

        maxCount = 1
        // Clears any earlier comparison result, so a call without a comparison fund publishes null
        // as the second value.
        compareModel = null
        if (compareCounterId != null) {
            maxCount = 2
            getPerformanceCompare(context, compareCounterId)
            if (isOnMetrics)
                getReturnMetrics(context, compareCounterId, true)
        }
    }

    private fun getPerformance(context: Context, counterID: String) {
        // A failed request stores null and still calls onComplete, so the response count keeps
        // advancing and the pair is still published.
        BuildClient.getCounterService(context).getPerformanceFunds(counterID = counterID).enqueueWithLog(
            context = context,
            onSuccess = {
                model = it.body()
                onComplete()
            },
            null,
            null,
            onFailure = {
                model = null
                onComplete()
            },
            false,
            false
        )
    }

    private fun getPerformanceCompare(context: Context, counterID: String) {
        BuildClient.getCounterService(context).getPerformanceFunds(counterID = counterID).enqueueWithLog(
            context = context,
            onSuccess = {
                compareModel = it.body()
                onComplete()
            },
            null,
            null,
            onFailure = {
                compareModel = null
                onComplete()
            },
            false,
            false
        )
    }

    /**
     * The isCompare flag chooses which LiveData receives the body; no failure callback is passed,
     * so a failed call leaves both values unchanged.
     */
    fun getReturnMetrics(context: Context, counterID: String, isCompare: Boolean = false){
        BuildClient.getCounterService(context).getReturnMetricsFund(counterID = counterID).enqueueWithLog(
            context = context,
            onSuccess = {
                if(isCompare)
                    mMetricsCompare.value = it.body()
                else mMetrics.value = it.body()
            },
            null,
            null,
            null,
            false,
            true
        )
    }

    // Publishes both results once every pending request has finished.
    private fun onComplete() {
        mShowShimmerLoading(false)
        // With a comparison fund, maxCount is 2: the first response raises callCount to 1 and
        // nothing is published, and the second raises it to 2 and publishes the pair.
        if (++callCount >= maxCount) {
            mPerformanceModelLiveData.value = model to compareModel
            callCount = 0
        }
    }
}
