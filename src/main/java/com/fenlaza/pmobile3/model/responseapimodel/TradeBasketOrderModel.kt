/*
 * Basket response: available cash, basket orders grouped per currency, and a delete flag.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeBasketOrderModel(
    val availableCash: String? = null,
    val basketOrders: ArrayList<TradeBasketOrderDataModel>? = null,
    val isDelete: Boolean? = null
) : BaseResponseModel()
