package com.fenlaza.pmobile3.model

data class TradeTicketModifyFutures(
    val currency: String? = null,
    val limitPrice: String = "",
    val quantity: String? = null,
    val orderType: Int? = null,
    val stopLimitPrice: String? = null,
    val validity: String? = null,
    val action: Int? = null,
    val initialMargin: String? = null,
    val marginRequire: String? = null,
    val password: String? = null,
    val stopPrice: String = ""
)
