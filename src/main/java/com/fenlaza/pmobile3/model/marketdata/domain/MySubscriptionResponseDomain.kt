/*
 * Bundles point totals, an expiry date, a payment method and a URL with a default-empty list of
 * MySubscription entries.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

data class MySubscriptionResponseDomain(
    var totalRewardPoint: Int? = null,
    var expiringPoints: Int? = null,
    var expiryDate: String? = null,
    var paymentMethod: PaymentMethod? = null,
    var tncUrl: String? = null,
    var subscriptionList: List<MySubscription> = ArrayList()
)
