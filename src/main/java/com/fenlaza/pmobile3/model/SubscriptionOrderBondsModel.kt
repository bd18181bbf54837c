package com.fenlaza.pmobile3.model

data class SubscriptionOrderBondsModel(
    val productIcon: String? = null,
    val newIssueName: String? = null,
    val issueDate: String = "",
    val color: String? = null,
    val status: String? = null,
    val nominalAmount: String? = null,
    val allocatedAmount: String? = null,
    val display: String? = null
)
