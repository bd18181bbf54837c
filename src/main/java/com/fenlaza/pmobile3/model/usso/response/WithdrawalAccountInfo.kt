package com.fenlaza.pmobile3.model.usso.response

/** An account of an options withdrawal: its number, description, special code and remisier. */
data class WithdrawalAccountInfo(
    val accNo: String? = null,
    val description: String? = null,
    val specialCode: String? = null,
    val remino: String? = null
)
