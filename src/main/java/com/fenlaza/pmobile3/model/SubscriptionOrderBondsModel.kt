package com.fenlaza.pmobile3.model

import java.math.BigDecimal

data class SubscriptionOrderBondsModel(
    val productIcon: String? = null,
    val newIssueName: String? = null,
    val issueDate: String = "",
    val color: String? = null,
    val status: String? = null,
    val nominalAmount: BigDecimal? = null,
    val allocatedAmount: BigDecimal? = null,
    val display: String? = null,
    val subID: String? = null
) {
    /** The name that the order lists sort by: the new issue's name. */
    val name: String? get() = newIssueName
}
