/*
 * Turns a sort direction and the trade-orders screen into a function object that returns the list
 * sorted by amount. The screen is handed on because the comparators read a context from it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel

internal class QuantitySortFunction(
    private val isAscending: Boolean,
    private val tradeOrders: TabTradeOrders
) :
    (List<OrderStatusDetailModel>) -> List<OrderStatusDetailModel> {

    /**
     * Returns a new list sorted with a fresh comparator, and leaves the input unchanged.
     */
    override operator fun invoke(list: List<OrderStatusDetailModel>) =
        if (isAscending) list.sortedWith(QuantityAscendingComparator(tradeOrders))
        else list.sortedWith(QuantityDescendingComparator(tradeOrders))
}
