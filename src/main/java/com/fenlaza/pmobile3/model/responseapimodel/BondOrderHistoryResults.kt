package com.fenlaza.pmobile3.model.responseapimodel

data class BondOrderHistoryResults(
    val statusCode: String? = null,
    val qtyRemain: String? = null,
    val qtyWithdraw: String? = null,
    val execQty: String? = null,
    val amount: String = "",
    val qty: String = ""
)
