/*
 * Orders order details ascending by a numeric amount whose source depends on each row's product.
 * Fund and fund-RSP rows use getValueCurrency, which needs a context from tradeOrders. All other
 * rows use submittedQtyBaseOnAmountIn. Each row picks its source on its own, so a mixed list
 * compares fund values against quantities from other rows.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.model.responseapimodel.OrderStatusDetailModel
import kotlin.comparisons.compareValues

class QuantityAscendingComparator(private val tradeOrders: TabTradeOrders) :
    Comparator<OrderStatusDetailModel> {
    override fun compare(o1: OrderStatusDetailModel, o2: OrderStatusDetailModel): Int {
        // The product string is matched against the product codes of FUNDS and FUNDS_RSP,
        // converted to strings. Any other value, including null, takes the else branch.
        val number1 =
            if (o1.product == ProductFlag.FUNDS.nameID.product.toString() || o1.product == ProductFlag.FUNDS_RSP.nameID.product.toString())
                o1.getValueCurrency(tradeOrders.requireContext()).convertStringToDouble()
            else o1.submittedQtyBaseOnAmountIn?.replace("$", "").convertStringToDouble()
        val number2 =
            if (o2.product == ProductFlag.FUNDS.nameID.product.toString() || o2.product == ProductFlag.FUNDS_RSP.nameID.product.toString())
                o2.getValueCurrency(tradeOrders.requireContext()).convertStringToDouble()
            else o2.submittedQtyBaseOnAmountIn?.replace("$", "").convertStringToDouble()

        return compareValues(number1, number2)
    }
}
