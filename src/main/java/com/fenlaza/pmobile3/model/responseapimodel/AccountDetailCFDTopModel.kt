/*
 * Holds one currency's account summary, each figure a nullable string: cash, equity, margins,
 * margin call, credit limit and credit left, and realised and unrealised P/L.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class AccountDetailCFDTopModel(
    val currency: String? = null,
    val availableCash: String? = null,
    val equityBalance: String? = null,
    val maintenanceMargin: String? = null,
    val initialMargin: String? = null,
    val marginCall: String? = null,
    val creditLimit: String? = null,
    val realisedPL: String? = null,
    val unrealizedPL: String? = null,
    val creditLeft: String? = null
) : BaseResponseModel()
