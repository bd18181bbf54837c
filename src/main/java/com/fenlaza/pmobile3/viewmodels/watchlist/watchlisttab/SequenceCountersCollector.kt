/*
 * Turns a flow of watch-list details into a flow of counter lists, emitting a fresh ArrayList of
 * each detail's counters downstream.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail

import kotlinx.coroutines.flow.FlowCollector

class SequenceCountersCollector<T>(private val collector: FlowCollector<ArrayList<CounterDetail>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a WatchListDetail throws ClassCastException here.
        value as WatchListDetail
        collector.emit(ArrayList(value.counters))
    }
}
