/*
 * Removes a chip from the selected-filter list. It clears the item's selected flag, drops it from
 * the adapter's list and notifies the RecyclerView. It then resets the screen's header and sort
 * icon, removes the filter from the view model and reruns the preview.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.screener.resultedit

import com.fenlaza.pmobile3.adapter.screener.FilterScreenerSelectedAdapter
import com.fenlaza.pmobile3.model.FlowLayoutItemModel

internal class AdapterSelectedRemoveHandler(
    private val adapter: FilterScreenerSelectedAdapter,
    private val screen: ResultEditScreenerScreen
) : (FlowLayoutItemModel) -> Unit {

    override fun invoke(item: FlowLayoutItemModel) {
        val position = adapter.listData.indexOf(item)

        item.isSelected = false
        adapter.listData = adapter.listData - item
        adapter.notifyItemRemoved(position)
        // Rebinds the rows from the removed position onward, so the rows below pick up their
        // shifted positions.
        adapter.notifyItemRangeChanged(position, adapter.itemCount)

        with(screen) {
            mFilterScreenerViewModel.resetStatusHeaderToDefault()
            displayIconSort(0)
            mFilterScreenerViewModel.removeFilters(item)
            previewScreener()
        }
    }
}
