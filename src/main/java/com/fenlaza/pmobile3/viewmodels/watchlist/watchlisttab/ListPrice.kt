/*
 * Fetches prices for the given counter IDs by delegating to getPriceFromListCounter.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import com.fenlaza.pmobile3.model.responseapimodel.Price

suspend fun WatchListTabViewModel.listPrice(
    counterIDs: List<String?>
): List<Price> {
    return getPriceFromListCounter(counterIDs)
}
