/*
 * Applies a successful add to the all-watchlist with the same steps as the removal handler, then
 * posts an empty KEY_ADD_COUNTER_TO_WATCH_LIST fragment result through the activity's fragment
 * manager.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.detailscreener

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.adapter.screener.DetailFilterScreenerAdapter
import com.fenlaza.pmobile3.local.KEY_ADD_COUNTER_TO_WATCH_LIST
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.responseapimodel.WatchListDetail
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class SaveCounterIdsWlAllHandler(
    private val screen: DetailFilterScreenerScreen,
    private val adapter: DetailFilterScreenerAdapter,
    private val position: Int,
) : Function1<WatchListDetail, Unit> {
     override fun invoke(watchListDetail: WatchListDetail) {
        screen.saveCounterIdsToWLAll(watchListDetail)
        adapter.updateStatusItem(position)
        screen.activity?.showCustomToast(watchListDetail.msg ?: "")
        // Set from isAllItemSelected, so the header ends checked only when every row is selected;
        // it is skipped when the binding, its header layout or the checkbox is null.
        screen.mBinding?.layoutDetailFilterScreenerHeaderName?.checkBox?.isChecked =
            adapter.isAllItemSelected()
        // Taken from counters.size, so the stored count matches the stored list.
        PrefData.saveCountWLAllDetail(watchListDetail.counters.size)
        PrefData.saveCountersOfGroupWLALl(watchListDetail.counters)
        // The watchlist loads its groups again, as after an add from Ideas or the market lists.
        screen.activity?.supportFragmentManager?.setFragmentResult(KEY_ADD_COUNTER_TO_WATCH_LIST, bundleOf())
    }
}
