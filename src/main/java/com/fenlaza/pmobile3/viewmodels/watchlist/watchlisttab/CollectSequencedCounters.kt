/*
 * Sends a watch list's new counter order to the service and publishes the returned counters to
 * mListCounterDetailLiveData, running onSuccess once that succeeds.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.collectToResource

import kotlinx.coroutines.flow.flow

suspend fun WatchListTabViewModel.collectSequencedCounters(
    watchListID: Int,
    counterIDs: String,
    onSuccess: () -> Unit
) = BuildClientPhase1
    .getWatchListService()
    .sortCountersInWatchList(watchListID, counterIDs = counterIDs)
    .let { source ->
        // maps each WatchListDetail to a copy of its counters
        flow<ArrayList<CounterDetail>> { source.collect(SequenceCountersCollector(this)) }
    }
    .collectToResource(
        mListCounterDetailLiveData,
        doOnSuccess = {
            onSuccess.invoke()
        },
    )
