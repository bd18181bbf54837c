/*
 * One withdrawal action: display text defaulting to empty, and a nullable id.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeWithdrawActionDataModel(
    val display: String = "",
    val id: Int? = null
)
