/*
 * Loads the data behind an ideas screen and publishes each result into a LiveData holder for
 * observers. Coroutine methods start a named performance trace, build a flow from a service call
 * and hand it to collectToResource, along with the target holder and the same trace key. Callback
 * methods enqueue a call with enqueueWithLog and handle the response in its success callback.
 * Fetching the recommended counters leads into a price fetch, which merges prices into those
 * counters before publishing them. getAnalyst only reads the detail already stored by
 * getDetailAnalystCall.
 */
package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.AnalystCallDetailModel
import com.fenlaza.pmobile3.model.AnalystCallModel
import com.fenlaza.pmobile3.model.DataAnalystCall
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.enqueueWithLog
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.DetailAnalystCallRequest
import com.fenlaza.pmobile3.network.request.FollowPostRequest
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.usecase.SearchPostUseCase

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

import unnamed.AppDataManager

class DiscoverIdeasViewModel : ViewModel() {

    companion object {
        /**
         * The analyst-call list is only ever requested at this page, and this value is also passed
         * on as the page to collectToResource.
         */
        private const val DEFAULT_PAGE = 1
    }

    /**
     * Set from the recommended-check response's msg, so it becomes null when the body is null.
     */
    var mSubHeaderDiscoverIdeaText = MutableLiveData<String>()
    val mListCounterResponseLiveData = ResourceLiveData<List<CounterDetail>>()
    val mListAnalystCallLiveData = ResourceLiveData<AnalystCallModel>()
    val mAnalystCallDetailLiveData = ResourceLiveData<AnalystCallDetailModel>()
    val listPostModels = ResourceLiveData<PostResponse>()

    /**
     * The request and collectToResource share DEFAULT_PAGE, so each call reloads the first page.
     * onLoading defaults to a no-op.
     */
    fun getAnalystCall(onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            val analystPerfTrace = "[api_loading][community_ideas]/community/ideas/analystcall"
            // The trace key is started here and passed unchanged as keyLogPerformance below, so
            // both calls refer to the same trace.
            FirebasePerformanceManager.createAndStartTracePerformance(analystPerfTrace)
            val flow = BuildClientPhase1.getDiscoverService(
                isUseSessionId = true
            ).getAnalystCall(FollowPostRequest(DEFAULT_PAGE).toMap())

            flow.collectToResource(liveData = mListAnalystCallLiveData, page = DEFAULT_PAGE,
                onLoading = onLoading, keyLogPerformance = analystPerfTrace)
        }
    }

    fun getDetailAnalystCall(analystID: String, onLoading: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            val analystPerfTrace = "[api_loading][community_ideas]/community/ideas/analystcalldetail"
            FirebasePerformanceManager.createAndStartTracePerformance(analystPerfTrace)
            val flow = BuildClientPhase1.getDiscoverService(
                isUseSessionId = true
            ).getDetailAnalystCall(DetailAnalystCallRequest(analystID).toMap())

            // No page is passed here, unlike the list request, because the detail is a single
            // record keyed by analystID.
            flow.collectToResource(liveData = mAnalystCallDetailLiveData,
                onLoading = onLoading, keyLogPerformance = analystPerfTrace)
        }
    }

    /**
     * The caller's page goes both to the use case and to collectToResource. The content type is
     * fixed to the analyst type.
     */
    fun searchPost(page: Int, contentId: String) {
        viewModelScope.launch {
            val params = SearchPostUseCase.Param(
                page = page,
                contentId = contentId,
                contentType = SearchPostRequest.ContentType.ANALYST.type)
            val flow = SearchPostUseCase(params).execute()
            flow.collectToResource(liveData = listPostModels, page = page)
        }
    }

    /**
     * Returns null when the holder has no value yet or its data() is null, so call it only after
     * the detail has loaded.
     */
    fun getAnalyst() : DataAnalystCall? {
        val analyst = mAnalystCallDetailLiveData.value?.data() as AnalystCallDetailModel?
        return analyst?.data
    }

    /**
     * No trace or loading callback is used here, and an unsuccessful response is ignored because
     * onNonSuccess is empty.
     */
    fun getDisCoverRecommendedCheck(context: Context) {
        val call = BuildClientPhase1.getDiscoverService().getRecommendedCheck()
        call.enqueueWithLog(
            context = context,
            onSuccess = {
                val disCoverRecommendedCheckModel = it.body()
                mSubHeaderDiscoverIdeaText.value = disCoverRecommendedCheckModel?.msg
            },
            onNonSuccess = {})
    }

    /**
     * Runs two requests in a row. This call gets the recommended counters, and on success
     * getPriceOfCounters fetches their prices.
     */
    fun getDisCoverRecommended(context: Context, onLoading: (Boolean) -> Unit) {
        val discoverRecommendAPIPerfTrace = "[api_loading][community_ideas]/st/counter/recommended"
        FirebasePerformanceManager.createAndStartTracePerformance(discoverRecommendAPIPerfTrace)
        val call = BuildClientPhase1.getDiscoverService().getRecommended()
        call.enqueueWithLog(
            context = context,
            onSuccess = {
                val disCoverRecommendedModel = it.body()
                val listCounterID = disCoverRecommendedModel?.counterList?.mapNotNull { it.counterID }
                if (listCounterID != null) {
                    // Counters whose counterID is null are left out of the ID list but stay in the
                    // list passed here. The price step is skipped entirely when the body or its
                    // counterList is null.
                    getPriceOfCounters(listCounterID, it.body()?.counterList, onLoading)
                }
            },
            onLoading = onLoading,
            keyLogPerformance = discoverRecommendAPIPerfTrace,
            onNonSuccess = {})
    }

    /**
     * Mutates each CounterDetail in countersList in place, so any other holder of those objects
     * sees the new prices.
     */
    fun getPriceOfCounters(counterIDs: List<String>, countersList: List<CounterDetail>?, onLoading: (Boolean) -> Unit) {
        viewModelScope.launch {
            val pricePerfTrace = "[api_loading][community_ideas]/global/counter/pricelist"
            FirebasePerformanceManager.createAndStartTracePerformance(pricePerfTrace)
            val flow = BuildClientPhase1.getCounterService()
                .getPriceOfCounters(
                    AppDataManager.pathPriceOfCounters,
                    counterIDs
                ).map {
                    // Attach the matching price (or none) to every counter, with the counter's market
                    countersList?.forEach { counterDetail ->
                        counterDetail.price = it.priceListExtMarkets.find { price ->
                            price.counterID == counterDetail.counterID
                        }?.apply { market = counterDetail.market }
                    }

                    // Copies the list into a new ArrayList, or an empty one when countersList is
                    // null. Observers therefore get a fresh list even though its elements are
                    // shared.
                    ArrayList<CounterDetail>(countersList ?: emptyList())
                }

            // The merged list is published here, so observers only see counters after prices have
            // been attached.
            flow.collectToResource(liveData = mListCounterResponseLiveData,
                onLoading = onLoading, keyLogPerformance = pricePerfTrace)
        }
    }
}
