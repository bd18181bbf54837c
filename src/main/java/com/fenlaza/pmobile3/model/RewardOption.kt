package com.fenlaza.pmobile3.model

/**
 * A reward that a withdrawal can buy: text is shown, amount is its price and code identifies it.
 */
data class RewardOption(
    val text: String? = null,
    val amount: String? = null,
    val code: String? = null
)
