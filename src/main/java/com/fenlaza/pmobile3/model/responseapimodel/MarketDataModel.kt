/*
 * A product's market data: its name, price and point as text, and nullable flags where null
 * differs from false.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class MarketDataModel(
    val fullName: String? = null,
    val isNotAdded: Boolean? = null,
    val status: String? = null,
    val isExpired: Boolean? = null,
    val isStatus2: Boolean? = null,
    val price: String? = null,
    val point: String? = null,
    val isSStatus1: Boolean? = null,
    val trialMonth: String? = null
)
