/*
 * Bundles one order's entries as non-null values; currency, payment type and validity are MapModel
 * instances, and only quantity is a var, so it can change after construction.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.MapModel

data class TradeInfoEvent(
        val counterName: String,
        val orderType: String,
        val limitPrice: String,
        val triggerPrice: String,
        val triggerPriceType: String,
        var quantity: String,
        val currency: MapModel,
        val paymentType: MapModel,
        val validity: MapModel
)
