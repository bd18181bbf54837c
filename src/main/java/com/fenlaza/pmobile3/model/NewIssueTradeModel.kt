package com.fenlaza.pmobile3.model

/** A new bond issue to subscribe to: its terms, price and the amounts that may be invested. */
data class NewIssueTradeModel(
    val newIssueName: String? = null,
    val productIcon: String? = null,
    val currency: String? = null,
    val coupon: String? = null,
    val issueDate: String? = null,
    val issuePrice: String? = null,
    val terms: String? = null,
    val miniumInvestmentAmt: String? = null,
    val maximumInvestmentAmt: String? = null,
    val incrementInvestmentAmt: String? = null,
    val investmentAmtList: List<String>? = null
)
