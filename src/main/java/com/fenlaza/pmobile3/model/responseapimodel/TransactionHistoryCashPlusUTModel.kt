package com.fenlaza.pmobile3.model.responseapimodel

data class TransactionHistoryCashPlusUTModel(
    val currencies: List<String>? = null,
    val transHistory: List<TransHistoryModel>? = null,
    val isExpand: Boolean? = null
) : BaseResponseModel()
