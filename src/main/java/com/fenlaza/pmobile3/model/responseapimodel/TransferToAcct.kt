/*
 * Plain holder of five optional account strings, each defaulting to null.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TransferToAcct(
    val acctNo: String? = null,
    val acctType: String? = null,
    val formatAcct: String? = null,
    val product: String? = null,
    val remino: String? = null
)
