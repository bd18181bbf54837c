package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.ListModel

data class OutstandingPositionBaseModel(
    val currency: String? = null,
    val subTotalColor: String = "",
    val subTotal: String? = null,
    var isExpand: Boolean? = null,
    val productIcon: String? = null,
    val product: String? = null,
    val name: String? = null,
    val amountDue: String? = null,
    val price: String? = null,
    val quantity: String? = null,
    val amountDueColor: String = "",
    val dueDate: DueDateModel? = null,
    val stockName: String = "",
    val osContraFeeGroups: List<String>? = null,
    val list: List<ListModel>? = null,
    val totalQuantity: String = ""
)
