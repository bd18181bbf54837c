/*
 * Groups transaction history rows by currency for an expandable list, keeping the unsorted
 * originals so sorting can cycle through orders and restore the first one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.transactionHistory

import com.fenlaza.pmobile3.constant.SortType

data class TranHisRoboGroupUiModel(
    val currency: String,
    private val originListHistory: List<TranHisRoboItemUiModel>,
    var listHistory: List<TranHisRoboItemUiModel>,
    var sortType: SortType = SortType.NORMAL,
    var isExpended: Boolean = true
) {
    /**
     * Adds one extra row to the items when expanded; collapsed, a group of 5 items returns 1.
     */
    fun getItemCount(): Int {
        return if (isExpended) listHistory.size + 1 else 1
    }

    /**
     * Cycles NORMAL to descending, then ascending, then original order, always sorting from
     * originListHistory; null descriptions come first ascending and last descending.
     */
    fun sort() {
        sortType = when (sortType) {
            SortType.NORMAL -> {
                listHistory = originListHistory.sortedByDescending { it.description }

                SortType.DES_SORT
            }

            SortType.DES_SORT -> {
                listHistory = originListHistory.sortedBy { it.description }

                SortType.ASC_SORT
            }

            SortType.ASC_SORT -> {
                listHistory = originListHistory

                SortType.NORMAL
            }
        }
    }
}
