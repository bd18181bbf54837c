/*
 * Orders order details ascending by the number parsed from submittedQty; a missing or unparseable
 * quantity sorts first.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

class FilledTotalQtyAscendingComparator : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        // The string is parsed as BigDecimal, then converted to Double, so "12.50" becomes 12.5; a
        // null string or failed parse yields null.
        val t1 = o1.submittedQty?.toBigDecimalOrNull()?.stripTrailingZeros()?.toDouble()
        val t2 = o2.submittedQty?.toBigDecimalOrNull()?.stripTrailingZeros()?.toDouble()
        return compareValues(t1, t2)
    }
}
