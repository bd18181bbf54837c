package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.profileModel.DataModel

data class TransactionHistoryFeatureModifyModel(
    val data: List<DataModel>? = null,
    val name: String? = null
)
