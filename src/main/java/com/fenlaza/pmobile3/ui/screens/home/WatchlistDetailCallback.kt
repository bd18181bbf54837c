package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

/**
 * Hands the counters loaded for one home watchlist tab to the tab view model, which publishes the
 * home watchlist once every tab has answered.
 */
internal class WatchlistDetailCallback(
    private val homeScreen: HomeScreen,
    private val watchlist: WatchlistData
) : (ArrayList<CounterDetail>) -> Unit {
    override fun invoke(counters: ArrayList<CounterDetail>) {
        homeScreen.mWatchListTabViewModel.updateWatchListCounter(watchlist, counters)
    }
}
