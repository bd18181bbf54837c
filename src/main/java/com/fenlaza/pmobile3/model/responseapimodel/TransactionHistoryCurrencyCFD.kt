package com.fenlaza.pmobile3.model.responseapimodel

/** One row of a currency's CFD transaction history: a debit or a credit, with their colour names. */
data class TransactionHistoryCurrencyCFD(
    val date: String = "",
    val description: String? = null,
    val debit: String? = null,
    val credit: String? = null,
    val balance: String? = null,
    val debitColor: String = "",
    val creditColor: String = ""
)
