/*
 * Orders order details descending by the number parsed from submittedQty; a missing or unparseable
 * quantity sorts last.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

class FilledTotalQtyDescendingComparator : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        // The operands are taken from o2 and o1 in swapped order, which reverses the ascending
        // rule; "3.0" (3.0) therefore comes before "2" (2.0).
        val t1 = o2.submittedQty?.toBigDecimalOrNull()?.stripTrailingZeros()?.toDouble()
        val t2 = o1.submittedQty?.toBigDecimalOrNull()?.stripTrailingZeros()?.toDouble()
        return compareValues(t1, t2)
    }
}
