package com.fenlaza.pmobile3.model.responseapimodel

/** The ticket information of a futures or FX counter: prices, margins, expiries and order types. */
data class TradeInfoFuturesData(
    val defaultQuantity: Int? = null,
    val askPrice: String? = null,
    val bidPrice: String? = null,
    val lastDone: String? = null,
    val currency: String? = null,
    val marginCurrency: String? = null,
    val noOfDecimalsDisplay: String? = null,
    val displayLotSizeAndUnit: String? = null,
    val passwordRequired: Boolean? = null,
    val initialMargin: String? = null,
    val maintenanceMargin: String? = null,
    val tickSize: String? = null,
    val expiry: List<Expiry>? = null,
    val orderTypes: List<Expiry>? = null
)
