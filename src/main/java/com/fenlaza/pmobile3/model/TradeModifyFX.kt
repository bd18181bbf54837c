package com.fenlaza.pmobile3.model

data class TradeModifyFX(
    val currency: String? = null,
    val limitPrice: String = "",
    val displayLotSizeAndUnit: String? = null,
    val quantity: String? = null,
    val orderType: Int? = null,
    val validity: String? = null,
    val ocoPrice: String? = null,
    val initialMargin: String? = null,
    val maintenanceMargin: String? = null,
    val action: String? = null,
    val password: String? = null,
    val stopPrice: String = "",
    val ocoType: String? = null,
    var marginCurrency: String? = null
)
