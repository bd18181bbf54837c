/*
 * Holds the account balance, utilization, initial and maintenance margins and margin excess or
 * deficit, all as nullable strings.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetailFeatureFxDataModel(
    val marginExcessDeficit: String? = null,
    val initialMargin: String? = null,
    val utilization: String? = null,
    val accountBalance: String? = null,
    val maintenanceMargin: String? = null
)
