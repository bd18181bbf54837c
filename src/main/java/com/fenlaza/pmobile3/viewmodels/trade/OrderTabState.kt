/*
 * Holds an order form's field values as one mutable object that callers edit in place.
 */
package com.fenlaza.pmobile3.viewmodels.trade

import java.util.HashMap

/**
 * As a data class with var properties, its equals and hashCode follow the current field values, so
 * both change whenever a field is edited.
 */
data class OrderTabState(
    var limitPrice: String? = null,
    var unitShareLimitPrice: String? = null,
    var fractionalAmount: String? = null,
    var fractionalQuantity: String? = null,

    var amountIn: String? = null,
    var amountInIndex: Int? = null,
    var quantity: String? = null,

    var triggerPrice: String? = null,
    var triggerBasedOnIndex: Int? = null,

    var paymentTypeIndex: Int? = null,
    var settlementCurrencyIndex: Int? = null,

    var validityIndex: Int? = null,

    var forceKey: HashMap<String, Boolean> = hashMapOf(),
    var timeInForceIndex: Int? = null,
    var fillDuring: String? = null,
    var fillDuringValue: String? = null,
    var goodTillDate: String? = null,
    var password: String? = null
)
