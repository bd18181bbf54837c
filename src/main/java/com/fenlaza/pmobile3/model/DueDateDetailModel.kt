package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.ListModel

data class DueDateDetailModel(
    val currency: String? = null,
    val subTotal: String = "",
    val subTotalColor: String = "",
    val isExpand: Boolean? = null,
    val list: List<ListModel>? = null,
    val dueDate: DueDateModel? = null,
    val stockName: String = "",
    val osContraFeeGroups: List<String>? = null,
    val totalQuantity: String = ""
)
