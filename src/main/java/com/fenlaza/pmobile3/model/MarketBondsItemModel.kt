/*
 * One bond in a market bond list: its identity, coupon, yields, ranking, dates, minimum investment
 * and related article. Most text fields default to an empty string rather than null, and
 * originIndex is the only mutable field, starting at 0.
 */
package com.fenlaza.pmobile3.model

data class MarketBondsItemModel(
    val currency: String? = null,
    val maturityDate: String? = null,
    val callDate: String? = null,
    val relatedArticleUrl: String? = null,
    val relatedArticleTitle: String = "",
    val bidYield: String = "",
    val offerYield: String = "",
    val ranking: String = "",
    val couponSchedule: String = "",
    val priceGuidance: String = "",
    val couponRate: String = "",
    val coupon: String = "",
    val miniumInvestmentAmt: String = "",
    val counterID: String = "",
    var originIndex: Int = 0,
    val issuer: String? = null,
    val newIssueName: String? = null,
    val productIcon: String? = null
)
