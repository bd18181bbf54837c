package com.fenlaza.pmobile3.model

/**
 * A settlement currency offered for a bond: text is shown, value is the currency code.
 */
data class CurrencyList(
    val text: String? = null,
    val value: String? = null
)
