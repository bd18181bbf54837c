/*
 * Holds one currency's account figures as nullable strings: collateral, cash call, margin call and
 * ratio, credit limit, purchaseA–C and ledgerAll.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetail(
    val currency: String? = null,
    val collateralValue: String? = null,
    val cashCall: String? = null,
    val marginCall: String? = null,
    val marginRatio: String? = null,
    val creditLimit: String? = null,
    val purchaseA: String? = null,
    val purchaseB: String? = null,
    val purchaseC: String? = null,
    val ledgerAll: String? = null
)
