/*
 * One currency's total value, earnings and earnings percentage, all as strings.
 */
package com.fenlaza.pmobile3.model

data class CurrencyEarningsItem(
    val currency: String? = null,
    val totalValue: String? = null,
    val earningsPercentage: String? = null,
    val totalEarningsValue: String? = null
)
