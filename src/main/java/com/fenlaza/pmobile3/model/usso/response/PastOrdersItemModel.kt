package com.fenlaza.pmobile3.model.usso.response

/**
 * A past options order as the orders tab lists it.
 */
data class PastOrdersItemModel(
    val contractCode: String = "",
    val market: String = "",
    val symbol: String = "",
    val exchange: String = "",
    val action: String = "",
    val openClose: String = "",
    val openCloseDesc: String = "",
    val orderType: String = "",
    val orderNo: String = "",
    val submittedPrice: String = "",
    val submittedQty: String = "",
    val executedQty: String = "",
    val orderStatusDesc: String = "",
    val statusColor: String = ""
)
