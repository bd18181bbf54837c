package com.fenlaza.pmobile3.ui.screens.home

import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData

/**
 * Orders the watchlists shown on home by their `index`, as the watchlist menu does; a null index
 * sorts first.
 */
class WatchlistOrderComparator : Comparator<WatchlistData> {
    override fun compare(p0: WatchlistData, p1: WatchlistData): Int =
        compareValues(p0.index, p1.index)
}
