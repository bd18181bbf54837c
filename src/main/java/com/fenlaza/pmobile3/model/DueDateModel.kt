package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.ListModel

data class DueDateModel(
    val isExpand: Boolean? = null,
    val list: List<ListModel>? = null,
    val totalQuantity: String = "",
    val dueDate: DueDateModel? = null,
    val stockName: String = "",
    val osContraFeeGroups: List<String>? = null
)
