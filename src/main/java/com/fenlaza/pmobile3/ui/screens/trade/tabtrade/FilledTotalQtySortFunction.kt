/*
 * Turns a sort direction into a function object that returns a new list of order details, sorted
 * by the parsed submittedQty value.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel

internal class FilledTotalQtySortFunction(
    private val isAscending: Boolean
) :
    (List<OrderStatusDetailModel>) -> List<OrderStatusDetailModel> {

    /**
     * Builds a fresh comparator on each call; the list passed in is never reordered, only a sorted
     * copy is returned.
     */
    override operator fun invoke(list: List<OrderStatusDetailModel>) =
        if (isAscending) list.sortedWith(FilledTotalQtyAscendingComparator())
        else list.sortedWith(FilledTotalQtyDescendingComparator())
}
