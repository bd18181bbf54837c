/*
 * Combines a price list with the current counters by delegating to mapPricesToListCounterHome and
 * returning its result unchanged.
 */
package com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab

import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.Price

fun WatchListTabViewModel.listCounter(
    listPrice: List<Price>,
    currentList: ArrayList<CounterDetail>
): List<CounterDetail> {
    return mapPricesToListCounterHome(listPrice, currentList)
}
