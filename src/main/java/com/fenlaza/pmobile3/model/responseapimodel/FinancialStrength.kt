/*
 * A stock's financial strength ratios, kept as text and tagged with their currency code.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class FinancialStrength(
    val currencyCode: String? = null,
    val currentRatio: String? = null,
    val quickRatio: String? = null,
    val freeCashFlowToFirm: String? = null
)
