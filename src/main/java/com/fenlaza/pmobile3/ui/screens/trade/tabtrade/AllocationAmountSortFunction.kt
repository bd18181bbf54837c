/*
 * Turns a sort direction into a function object that returns a new list of order details, sorted
 * by allocation amount in that direction.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel

internal class AllocationAmountSortFunction(
    private val isAscending: Boolean
) :
    (List<OrderStatusDetailModel>) -> List<OrderStatusDetailModel> {

    /**
     * sortedWith leaves the input list as it is and keeps equal elements in their original order.
     */
    override operator fun invoke(list: List<OrderStatusDetailModel>) =
        if (isAscending) list.sortedWith(AllocationAmountAscendingComparator())
        else list.sortedWith(AllocationAmountDescendingComparator())
}
