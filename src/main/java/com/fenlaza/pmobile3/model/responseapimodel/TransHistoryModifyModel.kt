/*
 * A currency group of transaction rows; listCurrency defaults to an empty list.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TransHistoryModifyModel(
    var listCurrency: ArrayList<TransHistoryModel> = arrayListOf(),
    val currency: String? = null,
    var isExpand: Boolean = false
)
