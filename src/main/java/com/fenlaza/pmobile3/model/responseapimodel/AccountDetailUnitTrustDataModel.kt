/*
 * Holds unit trust totals for one currency: cost, market value, unrealized P/L and gain/loss
 * percent.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetailUnitTrustDataModel(
    val totalCost: String? = null,
    val marketValue: String? = null,
    val unrealizedPL: String? = null,
    val gainLossPct: String? = null,
    val currency: String? = null
)
