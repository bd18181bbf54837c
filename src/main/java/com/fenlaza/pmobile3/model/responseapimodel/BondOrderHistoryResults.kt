package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.AmountModel

data class BondOrderHistoryResults(
    val statusCode: String? = null,
    val qtyRemain: String? = null,
    val qtyWithdraw: String? = null,
    val execQty: String? = null,
    val amount: AmountModel? = null,
    val qty: String = ""
)
