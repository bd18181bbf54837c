package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.TransactionHistoryCFDModifyModel

/** A month's CFD transaction history, with the currencies it can be filtered by. */
data class TransactionHistoryCashPlusCFDModel(
    val currencyList: List<String>? = null,
    val lastUpdated: String? = null,
    val data: List<TransactionHistoryCFDModifyModel>? = null
) : BaseResponseModel()
