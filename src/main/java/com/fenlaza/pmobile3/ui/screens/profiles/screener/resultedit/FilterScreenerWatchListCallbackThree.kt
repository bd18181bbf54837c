/*
 * Applies a watchlist response to the row at the given position. It stores the counter ids,
 * refreshes that row, shows a toast, syncs the header checkbox and saves the returned count.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import com.fenlaza.pmobile3.adapter.screener.DetailFilterScreenerAdapter
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class FilterScreenerWatchListCallbackThree(
    private val screen: ResultEditScreenerScreen,
    val adapter: DetailFilterScreenerAdapter,
    private val position: Int
) : (WatchListDetail) -> Unit {

    override fun invoke(data: WatchListDetail) {
        screen.saveCounterIdsToWLAll(data)
        adapter.updateStatusItem(position)
        screen.activity?.let {
            // A null message still shows a toast, with empty text.
            it.showCustomToast(data.msg ?: "")
        }
        screen.mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked =
            adapter.isAllItemSelected()
        // This stores the size of the response's counter list, not the adapter's item count.
        PrefData.saveCountWLAllDetail(data.counters.size)
    }
}
