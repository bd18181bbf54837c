package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

/**
 * Orders order details ascending by a key chosen from the screen's product type. When mTypeProduct
 * is BONDS the key is status; otherwise it is orderType. mTypeProduct is read on every comparison,
 * so it must not change during a sort, or the keys become inconsistent.
 */
class StatusTypeAscendingComparator(private val tradeOrders: TabTradeOrders) : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        val t1 = if (tradeOrders.mTypeProduct == ProductFlag.BONDS) o1.status else o1.orderType
        val t2 = if (tradeOrders.mTypeProduct == ProductFlag.BONDS) o2.status else o2.orderType

        return compareValues(t1, t2)
    }
}
