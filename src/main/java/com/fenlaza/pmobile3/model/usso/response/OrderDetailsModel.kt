package com.fenlaza.pmobile3.model.usso.response

import com.fenlaza.pmobile3.model.responseapimodel.OrderHistoryModel

data class OrderDetailsModel(
    val name: String = "",
    val contractCode: String? = null,
    val message: String = "",
    val orderStatusDesc: String = "",
    val statusColor: String? = null,
    val optionTotal: String? = null,
    val orderHistory: List<OrderHistoryModel>? = null,
    val withdrawable: String? = null,
    val exchange: String? = null,
    val optionStockCode: String? = null,
    val orderNo: String? = null,
    val productOrder: String? = null
)
