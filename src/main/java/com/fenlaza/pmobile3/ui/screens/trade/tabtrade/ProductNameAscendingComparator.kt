/*
 * Orders order details by nameByProduct in ascending natural order; compareValues puts a null name
 * before any non-null one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

class ProductNameAscendingComparator : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {

        return compareValues(o1.nameByProduct, o2.nameByProduct)
    }
}
