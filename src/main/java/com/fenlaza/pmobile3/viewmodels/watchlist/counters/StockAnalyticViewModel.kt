/*
 * Loads one stock counter's analytics in two request styles that share no state and may be called
 * in any order. Stock information, financial summary and the disclaimer take a Context and are
 * enqueued with enqueueWithLog, writing results into plain MutableLiveData. Business segments and
 * the glossary are flows collected in viewModelScope into ResourceLiveData through
 * collectToResource. Each method writes only its own LiveData, so screens observe just the fields
 * they need.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.responseapimodel.BusinessAndGeographicResponse
import com.fenlaza.pmobile3.model.responseapimodel.FinancialSummaryModel
import com.fenlaza.pmobile3.model.responseapimodel.MessageTooltipStockInfoResponse
import com.fenlaza.pmobile3.model.responseapimodel.StockAnalyticsModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

/**
 * A stock counter's analytics tab: stock information with its glossary, the financial summary,
 * business and geographic segments, and the analysts' disclaimer.
 */
class StockAnalyticViewModel : BaseViewModel() {

    /**
     * Gets the response body on success and null on a non-success response, so observers must
     * handle null as "nothing to show".
     */
    val mStockAnalyticsLiveData = MutableLiveData<StockAnalyticsModel?>()
    val mFinancialSummaryLiveData = MutableLiveData<FinancialSummaryModel?>()
    /**
     * Filled by collectToResource rather than set directly, unlike the two fields above.
     */
    val mBusinessAndGeographicLiveData = ResourceLiveData<BusinessAndGeographicResponse>()
    val mMessageToolTipInfo = ResourceLiveData<MessageTooltipStockInfoResponse>()
    /** The disclaimer text, kept once loaded so it is asked for only once. */
    val mStockAnalystDisclaimerLiveData = MutableLiveData<String?>()

    /**
     * No progress dialog is shown; the caller hears about loading only through onLoading.
     */
    fun getStockAnalyticsInformation(context: Context, counterId: String, onLoading: (Boolean) -> Unit = {}) {
        BuildClientPhase1.getStockAnalyticService(context).getStockAnalyticsInformation(counterId)
            .enqueueWithLog(
                context,
                onSuccess = { mStockAnalyticsLiveData.value = it.body() },
                onNonSuccess = { mStockAnalyticsLiveData.value = null },
                onLoading = onLoading,
                isShowDialogProgress = false
            )
    }

    fun getFinancialSummary(context: Context, counterId: String, onLoading: (Boolean) -> Unit = {}) {
        BuildClientPhase1.getStockAnalyticService(context).getFinancialSummary(counterId)
            .enqueueWithLog(
                context,
                onSuccess = { mFinancialSummaryLiveData.value = it.body() },
                onNonSuccess = { mFinancialSummaryLiveData.value = null },
                onLoading = onLoading,
                isShowDialogProgress = false
            )
    }

    fun getBusinessSegment(counterId: String, onLoading: (Boolean) -> Unit = {}) {
        // Launched in viewModelScope, so the collection stops when the ViewModel is cleared; this
        // service lookup takes no Context, unlike the enqueued calls.
        viewModelScope.launch {
            BuildClientPhase1.getStockAnalyticService()
                .getBusinessAndGeographicSegment(counterId = counterId)
                .collectToResource(mBusinessAndGeographicLiveData, onLoading = onLoading)
        }
    }

    /**
     * Takes no counter ID: the glossary behind the stock information tooltips is the same for
     * every counter.
     */
    fun getMegToolTipInfo() {
        viewModelScope.launch {
            BuildClientPhase1.getStockAnalyticService().getStockGlossaryInfo()
                .collectToResource(mMessageToolTipInfo)
        }
    }

    fun getStockAnalystDisclaimer(
        context: Context?,
        counterId: String?,
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit
    ) {
        // Without a context or counter ID no request is made, and onError gets null because there
        // is no server message to pass on.
        if (context == null || counterId == null) {
            onError(null)
            return
        }
        // A missing body or disclaimer becomes an empty string, which is both stored and handed to
        // onSuccess. A non-success response gives onError the server's msg, and a failure gives it
        // null.
        BuildClientPhase1.getStockAnalyticService(context).getStockAnalystDisclaimer(counterId)
            .enqueueWithLog(
                context,
                onSuccess = { response ->
                    val disclaimer = response.body()?.disclaimer.orEmpty()
                    mStockAnalystDisclaimerLiveData.value = disclaimer
                    onSuccess(disclaimer)
                },
                onNonSuccess = { onError(it.body()?.msg) },
                onFailure = { onError(null) }
            )
    }
}
