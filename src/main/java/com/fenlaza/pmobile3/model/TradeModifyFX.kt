package com.fenlaza.pmobile3.model

/**
 * The FX ticket form as entered: order type, prices, quantity, validity, action (1 buy, 0 sell),
 * margins and the OCO leg, with what the confirmation shows.
 */
data class TradeModifyFX(
    val orderType: Int? = null,
    val limitPrice: String = "",
    val stopPrice: String = "",
    val quantity: String? = null,
    val symbol: String? = null,
    val exchange: String? = null,
    val validity: MapModel? = null,
    val grossValue: String? = null,
    val action: Int? = null,
    val marginRequire: String? = null,
    val currency: String? = null,
    var marginCurrency: String? = null,
    val ocoType: String? = null,
    val ocoPrice: String? = null,
    val orderNo: String? = null,
    val password: String? = null,
    val displayLotSizeAndUnit: String? = null,
    val maintenanceMargin: String? = null,
    val initialMargin: String? = null,
    val noOfDecimalsDisplay: String? = null
)
