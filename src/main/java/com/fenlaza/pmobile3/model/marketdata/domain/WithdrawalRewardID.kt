/*
 * Enum holding a single withdrawal reward identifier, exposed through its string value.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class WithdrawalRewardID(val value: String) {
    RP_OTHERS("RP-OTHERS")
}
