package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

/**
 * Orders order details descending by status when the screen's mTypeProduct is BONDS, and by
 * orderType otherwise. The key is chosen again on each comparison.
 */
class StatusTypeDescendingComparator(private val tradeOrders: TabTradeOrders) : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        // Taking t1 from o2 and t2 from o1 reverses the ascending rule, so a null key sorts after
        // every non-null one.
        val t1 = if (tradeOrders.mTypeProduct == ProductFlag.BONDS) o2.status else o2.orderType
        val t2 = if (tradeOrders.mTypeProduct == ProductFlag.BONDS) o1.status else o1.orderType

        return compareValues(t1, t2)
    }
}
