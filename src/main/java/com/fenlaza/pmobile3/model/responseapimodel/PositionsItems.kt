/*
 * One held position: its issuer, coupon rate and maturity, quantity, prices, and unrealized profit
 * and loss with its percent. All values are text, so any arithmetic must parse them first.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class PositionsItems(
    val issuerName: String? = null,
    val productIcon: String? = null,
    val couponRate: String? = null,
    val maturityDate: String? = null,
    val currency: String? = null,
    val quantity: String? = null,
    val marketValue: String? = null,
    val lastPrice: String? = null,
    val avgPrice: String? = null,
    val unrealizedPLPercent: String? = null,
    val unrealizedPL: String? = null,
    val instrumentCode: String? = null,
    val symbol: String? = null
)
