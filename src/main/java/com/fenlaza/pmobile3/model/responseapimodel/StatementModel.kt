package com.fenlaza.pmobile3.model.responseapimodel

/** The statements of one contract date; isExpand is the list row's open state. */
data class StatementModel(
    val contractDate: String? = null,
    val statements: List<StatementXModel> = emptyList(),
    var isExpand: Boolean = false
)
