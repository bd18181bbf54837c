/*
 * Carries one new-issue advertisement: identifiers, prices, dates and amounts as nullable strings,
 * plus a nullable canSubscribe flag.
 */
package com.fenlaza.pmobile3.model

/**
 * Every property defaults to null, except originIndex, which is mutable, marked transient and
 * starts at 0.
 */
data class NewIssueAdsModel(
    val newIssueCode: String? = null,
    val newIssueName: String? = null,
    val productIcon: String? = null,
    val coupon: String? = null,
    val currency: String? = null,
    val createdDateTime: String? = null,
    val disclaimer: String? = null,
    val isin: String? = null,
    val incrementInvestmentAmt: String? = null,
    val issueDate: String? = null,
    val issuePrice: String? = null,
    val miniumInvestmentAmt: String? = null,
    val canSubscribe: Boolean? = null,
    @Transient var originIndex: Int? = 0,
)
