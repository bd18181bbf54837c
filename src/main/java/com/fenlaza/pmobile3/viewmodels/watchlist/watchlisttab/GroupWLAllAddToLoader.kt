/*
 * Extension on WatchListTabViewModel that sends the watchlist IDs and counter IDs to the group add
 * call, reduces each response to its msg, and passes successes to a GroupWLAllAddToResultHandler
 * built from this view model and the context.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import android.content.Context
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import kotlinx.coroutines.flow.map

/**
 * Adds counters to Group WL ALL.
 */
internal suspend fun WatchListTabViewModel.runGroupWLAllAddTo(
    watchListIds: List<Int>,
    counterIds: List<String>,
    context: Context
) {
    // A null response becomes a null message here rather than an error.
    val groupWLAllAddToServiceFlow = BuildClientPhase1
        .getWatchListService()
        .groupWLAllAddTo(watchListIDs = watchListIds, counterIDs = counterIds, request = BaseMapRequest().toMap())
        .map { it?.msg }

    // Only a success handler is supplied, so no loading callback or error handling is set up.
    groupWLAllAddToServiceFlow.collectToResource(
        doOnSuccess = GroupWLAllAddToResultHandler(
            viewModel = this,
            context = context
        )
    )
}
