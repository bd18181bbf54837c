package com.fenlaza.pmobile3.model.responseapimodel

/** A month's transaction history of an account, with the currencies it can be filtered by. */
data class TransactionHistoryCashPlusModel(
    val currencyList: List<String>? = null,
    val lastUpdated: String? = null,
    val data: List<TransHistoryModifyModel>? = null
) : BaseResponseModel()
