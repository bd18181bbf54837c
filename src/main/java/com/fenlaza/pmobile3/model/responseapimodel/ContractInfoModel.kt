package com.fenlaza.pmobile3.model.responseapimodel

/** The CFD contract terms of a counter. */
data class ContractInfoModel(
    val marginRequirement: String? = null,
    val tradeAllowed: String? = null,
    val longFinanceChg: String? = null,
    val shortFinanceChg: String? = null,
    val note: String? = null
)
