/*
 * One transfer target: formatAcct, acctNo and product, all nullable strings.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TransftoAcctsModel(
    val formatAcct: String? = null,
    val acctNo: String? = null,
    val product: String? = null
)
