package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetailCurrency(
    val currencyCodeDisplay: String? = null,
    val currencyCode: String = "",
    /** The currency's place in the list. */
    val sequence: Int? = null
)
