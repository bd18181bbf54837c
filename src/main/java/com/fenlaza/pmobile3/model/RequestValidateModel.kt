/*
 * Collects the inputs of an order validation request into one value; each field is nullable with a
 * null default, so callers pass only the fields they set, by name.
 */
package com.fenlaza.pmobile3.model

/**
 * Data-class equals, hashCode and copy span all twelve properties.
 */
data class RequestValidateModel(val validateOrderModel: ValidateOrderRequest? = null,
                                val isPreMarket : Boolean? = null,
                                val orderType: CharSequence? = null,
                                val password: String? = null,
                                val counterID: String? = null,
                                val action: MapModel? = null,
                                val limitPrice: String? = null,
                                val quantity: String? = null,
                                val settlementCurrency: MapModel? = null,
                                val payment: MapModel? = null,
                                val timeInForce: String? = null,
                                val usedForceKey :Int? =null)
