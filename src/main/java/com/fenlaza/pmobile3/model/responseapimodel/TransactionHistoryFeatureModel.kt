package com.fenlaza.pmobile3.model.responseapimodel

/** The futures/FX transaction history of one period. */
data class TransactionHistoryFeatureModel(val data: List<TransactionHistoryFeatureModifyModel>? = null) : BaseResponseModel()
