package com.fenlaza.pmobile3.model.responseapimodel

/** The futures account: its balance, utilization and margin excess or deficit. */
data class AccountFuturesData(
    val accountBalance: String? = null,
    val utilization: String? = null,
    val marginExcessDeficit: String? = null,
    val baseCurrency: String? = null,
    val accountNo: String? = null
)
