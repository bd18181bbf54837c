/*
 * Holds credit, point and expiry figures, a terms link, and a subscription list that defaults to
 * empty.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

data class NewSubscriptionResponseDomain(
        var credit: Int? = null,
        var totalRewardPoint: Int? = null,
        var expiringPoints: Int? = null,
        var expiryDate: String? = null,
        var tncUrl: String? = null,
        var subscriptionList: List<NewSubscription> = arrayListOf()
)
