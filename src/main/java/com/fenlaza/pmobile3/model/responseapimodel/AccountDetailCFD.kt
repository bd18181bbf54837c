/*
 * Holds one account's balance snapshot as text. It covers cash, collateral, margin, ledger, profit
 * and loss, credit limit and currency fields, and has no logic of its own.
 */
package com.fenlaza.pmobile3.model.responseapimodel

/**
 * Every property is a nullable String that defaults to null, so an instance can be built from any
 * subset of values. Callers must parse the values before doing any arithmetic on them.
 */
data class AccountDetailCFD(
    val adjustment: String? = null,
    val availableCash: String? = null,
    val collateral: String? = null,
    val commissionGST: String? = null,
    val currencyCode: String? = null,
    val currencyCodeDisplay: String? = null,
    val equityBalance: String? = null,
    val initialMargin: String? = null,
    val ledgerBF: String? = null,
    val ledgerCF: String? = null,
    val ledgerDeficit: String? = null,
    val maintenanceMargin: String? = null,
    val marginCall: String? = null,
    val marginExcessDeficit: String? = null,
    val realisedPL: String? = null,
    val sequence: String? = null,
    val unrealisedFC: String? = null,
    val unrealisedPL: String? = null,
    val creditLimit :String? = null,
    val creditLimitLeft: String? = null,
    val unrealisedInterest : String? = null

)
