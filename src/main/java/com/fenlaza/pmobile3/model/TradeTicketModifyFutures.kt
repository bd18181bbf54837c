package com.fenlaza.pmobile3.model

/**
 * The futures ticket form as entered: order type, prices, quantity, validity, action (1 buy,
 * 0 sell) and margins, with what the confirmation shows.
 */
data class TradeTicketModifyFutures(
    val orderType: Int? = null,
    val limitPrice: String = "",
    val stopPrice: String? = null,
    val quantity: String? = null,
    val validity: MapModel? = null,
    val grossValue: String? = null,
    val action: Int? = null,
    val marginRequire: String? = null,
    val currency: String? = null,
    val stopLimitPrice: String? = null,
    val ocoType: String? = null,
    val ocoPrice: String? = null,
    val password: String? = null,
    val initialMargin: String? = null
)
