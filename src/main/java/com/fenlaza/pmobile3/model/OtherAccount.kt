package com.fenlaza.pmobile3.model

/**
 * Another account of the client that a withdrawal can be paid into.
 */
data class OtherAccount(
    val text: String? = null,
    val acctNo: String? = null,
    val spelCd: String? = null,
    val remisierCd: String? = null
)
