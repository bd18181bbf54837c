package com.fenlaza.pmobile3.model

/**
 * A currency that can be withdrawn, with the ways it can be paid out.
 */
data class WithdrawalType(
    val currency: String? = null,
    val supportedWithdrawalType: List<SupportedWithdrawalType>? = null
)
