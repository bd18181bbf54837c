package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.ListModel

data class ConTraFee(
    val isExpand: Boolean? = null,
    val osContraFeeGroups: List<String>? = null,
    val dueDate: DueDateModel? = null,
    val stockName: String = "",
    val list: List<ListModel>? = null,
    val totalQuantity: String = ""
)
