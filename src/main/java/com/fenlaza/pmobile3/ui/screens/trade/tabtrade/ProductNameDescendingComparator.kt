/*
 * Orders order details by nameByProduct, descending, by swapping the arguments; a null name sorts
 * after every non-null one.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

class ProductNameDescendingComparator : Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        return compareValues(o2.nameByProduct, o1.nameByProduct)
    }
}
