/*
 * Orders trade order types by ascending sortType through compareValues, so null values, if any,
 * sort first.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketsg

import com.fenlaza.pmobile3.model.OrderTypeTrade

class OrderTypeSortComparator<T> : Comparator<OrderTypeTrade> {
    override fun compare(p1: OrderTypeTrade, p2: OrderTypeTrade): Int {
        return compareValues(p1.sortType, p2.sortType)
    }
}
