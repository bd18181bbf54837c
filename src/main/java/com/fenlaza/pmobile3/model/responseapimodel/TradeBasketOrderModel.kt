package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.BasketOrderModel

data class TradeBasketOrderModel(
    val availableCash: String? = null,
    val basketOrders: List<BasketOrderModel> = emptyList(),
    val isDelete: Boolean? = null
) : BaseResponseModel()
