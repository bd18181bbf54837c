package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.BasketOrderModel

/** The cart basket's orders of one payment currency. */
data class TradeBasketOrderDataModel(
    val orders: List<BasketOrderModel>? = null,
    val currency: String? = null
)
