/*
 * Chooses which watchlists the home screen's watchlist tab shows and loads their details. Enabled
 * lists are sorted by WatchlistOrderComparator. If one of them is a show-all list, it goes first
 * and is joined by two others; otherwise the first three are taken. The id of the first show-all
 * list in the raw input, whether enabled or not, is then saved.
 */
package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

internal class WatchlistDataHandler(private val homeScreen: HomeScreen) : (List<WatchlistData>?) -> Unit {
    override fun invoke(it: List<WatchlistData>?) {
        val listWL: MutableList<WatchlistData> = ArrayList()
        val enabledWatchlists = it?.filter { watchlist -> watchlist.enabled == true }
            ?.sortedWith(WatchlistOrderComparator())?.toMutableList()
        val wlAll = enabledWatchlists?.firstOrNull { watchlist -> watchlist.showAll == true }

        enabledWatchlists?.also { watchlists ->
            if (wlAll != null) {
                listWL.add(wlAll)
                watchlists.remove(wlAll)
                listWL.addAll(watchlists.take(2))
            } else {
                listWL.addAll(watchlists.take(3))
            }
        }

        // A null or empty selection skips the tab update and the detail requests.
        if (listWL.isNotEmpty()) {
            if (homeScreen.context != null) {
                homeScreen.mWatchListTabViewModel.updateWatchListTab(listWL)
            }
            listWL.forEach {
                // Show-all lists fetch their own count of rows and other lists fetch five; a null
                // count becomes zero.
                val recordsPerPage = if (it.showAll == true) it.count else 5
                it.watchlistID?.let { id ->
                    homeScreen.mWatchListTabViewModel.getWatchlistDetailByID(homeScreen.requireContext(), id,
                        recordsPerPage ?: 0, true, {}, WatchlistDetailCallback(homeScreen, it))
                }
            }
        }

        it?.firstOrNull { watchlist -> watchlist.showAll == true }?.watchlistID?.also { id ->
            PrefData.saveGroupWLAllId(id)
        }
    }
}
