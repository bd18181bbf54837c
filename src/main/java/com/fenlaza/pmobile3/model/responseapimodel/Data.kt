/*
 * Holds one record of optional values, with prices, margins, tick size and decimal count kept as
 * strings rather than numbers.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.OrderType

/**
 * Every field has a default, so Data() builds with no arguments; the two Boolean flags start as
 * false but stay nullable, so callers must still handle null.
 */
data class Data(
    val actions: List<Action>? = null,
    val askPrice: String? = null,
    val bidPrice: String? = null,
    val defaultQuantity: Int? = null,
    val expiry: List<Expiry>? = null,
    val initialMargin: String? = null,
    val lastDone: String? = null,
    val maintenanceMargin: String? = null,
    val marginCurrency: String? = null,
    val currency: String? = null,
    val noOfDecimalsDisplay: String? = null,
    val orderTypes: List<OrderType>? = null,
    val passwordRequired: Boolean? = false,
    val preSettlementPrice: String? = null,
    val tickSize: String? = null,
    val twoFARequired: Boolean? = false,
    val displayLotSizeAndUnit : String ? = null
)
