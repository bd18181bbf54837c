package com.fenlaza.pmobile3.model.usso.response

data class OrderItemModel(
    val orderId: String? = null,
    val exchange: String? = null,
    val orderSource: String? = null,
    val action: String? = null,
    val orderStatusDesc: String? = null,
    val executedQty: String = "",
    val orderNo: String? = null
)
