/*
 * Loads one watchlist's counters for the home screen or the watchlist tab, and times the call with
 * a trace named after the calling screen. Each response updates the group WL All state. Its
 * counters are then filtered by product access, reindexed, priced and resorted. The result goes to
 * mListCounterDetailLiveData and then to WatchlistDetailResultHandler.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import android.content.Context
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.helper.postValueReSource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.flow.map

/**
 * Loads watchlist detail counters by watchlist ID.
 */
internal suspend fun WatchListTabViewModel.loadWatchlistDetailByID(
    isHomeScreen: Boolean,
    context: Context,
    watchlistID: Int,
    count: Int,
    onLoading: (isLoading: Boolean) -> Unit,
    onSuccess: ((results: ArrayList<CounterDetail>) -> Unit)?,
) {
    // This trace name is rebuilt below as apiInfoName from the same condition, so the two strings
    // must be changed together.
    FirebasePerformanceManager.createAndStartTracePerformance(
        if (isHomeScreen) "[api_loading][homePage]/global/watchlist/[watchListID]"
        else "[api_loading][watchlist_portrait]/global/watchlist/idFirstGroup"
    )

    // Read once before the request, so every emission is checked against this snapshot.
    val productAccess = PrefData.getProductAccess()

    val watchListCounterServiceFlow = BuildClientPhase1
        .getWatchListService(context)
        .getWatchlistDetailByID(watchListID = watchlistID, request = BaseMapRequest().toMap(), count = count)
        .map { response ->
            val listCounterDetail = ArrayList(response?.counters.orEmpty())

            // Assign group watchlist All when loading watchlist detail by ID
            updateCountersGroupWLAll(groupWL = response)

            // Without FX or FT access, drop the counters the filter matches
            if (productAccess?.fx?.access != true && productAccess?.ft?.access != true) {
                // A null product access or null flag counts as no access, so filtering also
                // happens when nothing is stored.
                listCounterDetail.removeAll(NonAccessCounterFilter)
            }

            // Reset originIndex to the position in the list
            listCounterDetail.forEachIndexed { index, item -> item.originIndex = index }

            // originIndex reflects order after filtering and before resorting; for example, three
            // remaining counters get 0, 1 and 2.
            return@map resortList(context, getPriceAllByProduct(listCounterDetail))
        }

    val apiInfoName = if (isHomeScreen) "[api_loading][homePage]/global/watchlist/[watchListID]"
    else "[api_loading][watchlist_portrait]/global/watchlist/idFirstGroup"

    watchListCounterServiceFlow.collectToResource(
        liveData = mListCounterDetailLiveData,
        keyLogPerformance = apiInfoName,
        onLoading = onLoading,
        doOnError = {
            mListCounterDetailLiveData.postValueReSource(ArrayList())
        },
        doOnSuccess = WatchlistDetailResultHandler(
            onSuccess = onSuccess,
            viewModel = this
        )
    )
}
