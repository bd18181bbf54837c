package com.fenlaza.pmobile3.model

/**
 * A way of paying out a withdrawal: text is shown, value is sent.
 */
data class SupportedWithdrawalType(
    val text: String? = null,
    val value: String? = null
)
