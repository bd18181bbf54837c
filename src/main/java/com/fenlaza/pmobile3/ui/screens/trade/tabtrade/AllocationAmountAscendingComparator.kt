/*
 * Orders order status details by their allocated amount, smallest first, comparing numbers rather
 * than text.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

class AllocationAmountAscendingComparator : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        // The allocated amount is submittedQtyBaseOnAmountIn with "$" stripped, read as a number.
        val number1 = o1.submittedQtyBaseOnAmountIn?.replace("$", "").convertStringToDouble()
        val number2 = o2.submittedQtyBaseOnAmountIn?.replace("$", "").convertStringToDouble()
        // Numbers, not strings, are compared: "$50" and "$1200" become 50.0 and 1200.0, so 50
        // sorts first, whereas a text sort would put "$1200" first.
        return compareValues(number1, number2)
    }
}
