/*
 * Holds one order of today's list. Only executedQty has a non-null default, so every other field
 * stays null when the body lacks it. colorActionText compares action with the buy type's number
 * written as text.
 */
package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TradeTicketAction

/**
 * No field carries SerializedName, so Gson matches each JSON key to the property name as written,
 * and renaming a property changes which key is read.
 */
data class OrderItemModel(
    val orderId: String? = null,
    val exchange: String? = null,
    val orderSource: String? = null,
    val contractCode: String? = null,
    val market: String? = null,
    val symbol: String? = null,
    val orderSide: String? = null,
    val orderMethod: String? = null,
    val orderPrice: String? = null,
    val fillStatus: String? = null,
    val orderType: String? = null,
    val orderedQty: String? = null,
    val quantity: String? = null,
    val bgStatusColor: String? = null,
    val orderMethodText: String? = null,
    val action: String? = null,
    val orderStatusDesc: String? = null,
    val executedQty: String = "",
    val orderNo: String? = null,
    val productName: String? = null,
    val actionString: String? = null,
    val statusColor: String? = null,
    val submittedPrice: String? = null,
    val orderTypeDesc: String? = null,
    val submittedQty: String? = null
) {
    /** The colour of the action text: positive for a buy (the code of a placed order), else negative. */
    val colorActionText: Int
        get() = if (action == TradeTicketAction.ACTION_BUY.type.toString()) R.color.colorPositive else R.color.colorNegative
}
