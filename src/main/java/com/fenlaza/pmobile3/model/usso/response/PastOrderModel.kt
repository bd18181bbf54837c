/*
 * Holds one page of past orders with the password and two-factor flags, a topic string and a page
 * count, all non-null with defaults, and turns each order into an OrderItemModel by copying its
 * fields under new names.
 */
package com.fenlaza.pmobile3.model.usso.response

/**
 * Class represents PastOrderModel
 */
data class PastOrderModel(
    var passwordRequire: Boolean = false,
    var newOrderPMPTopic: String = "",
    var twoFARequire: Boolean = false,
    var totalPages: Int = 0,
    var orders: List<PastOrdersItemModel> = mutableListOf()
) {
    /**
     * Keeps the order of orders, so any sorting done before this model was built carries over; an
     * empty orders list gives an empty result.
     */
    fun convertToNewOrderModel(): List<OrderItemModel> {
        val result = mutableListOf<OrderItemModel>()
        orders.forEach { item ->
            val orderItemModel = OrderItemModel(
                contractCode = item.contractCode,
                market = item.market,
                symbol = item.symbol,
                orderSide = item.action,
                orderMethod = item.openClose,
                orderPrice = item.submittedPrice,
                fillStatus = item.orderStatusDesc,
                orderType = item.orderType,
                orderedQty = item.executedQty,
                quantity = item.submittedQty,
                orderId = item.orderNo,
                exchange = item.exchange,
                bgStatusColor = item.statusColor,
                orderMethodText = item.openCloseDesc
            )
            result.add(orderItemModel)
        }
        return result
    }
}
