package com.fenlaza.pmobile3.viewmodels.watchlist.counters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared across a counter's detail graph: the price history the opening screen was handed, so the
 * quotes tab's chart starts from it.
 */
class CounterDetailQuotesTabViewModel : ViewModel() {

    val mListHistoryChartLiveData = MutableLiveData<List<*>>()

    fun updateListHistoryChart(listHistoryChart: List<*>) {
        mListHistoryChartLiveData.value = listHistoryChart
    }
}
