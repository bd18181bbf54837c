package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryCurrencyCFD

/** One currency's CFD transaction history rows, and whether the group is expanded. */
data class TransactionHistoryCFDModifyModel(
    var listCurrency: ArrayList<TransactionHistoryCurrencyCFD> = arrayListOf(),
    val currency: String? = null,
    var isExpand: Boolean = false
)
