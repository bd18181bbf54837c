/*
 * Holds a flat set of unit trust submit fields, all nullable strings that default to null.
 * fundcode and fundCode, and fundSource and fundSources, are distinct properties that differ only
 * in case or plural, so each one is filled and serialised separately. The existing-prefixed fields
 * sit beside newFrequency and the plain fields. fundName is the only mutable property.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class CounterUnitTrustSubmitModel(
    val investmentAmount: String? = null,
    val unitHoldings: String? = null,
    val existingAmount: String? = null,
    val existingFrequency: String? = null,
    val existingFundCode: String? = null,
    val existingFundSource: String? = null,
    val newFrequency: String? = null,
    val fundcode: String? = null,
    val fundCurrency: String? = null,
    val fundClass: String? = null,
    val fundSource: String? = null,
    val currency: String? = null,
    val instruction: String? = null,
    val amount: String? = null,
    val counterId: String? = null,
    val existingDividendOption: String? = null,
    val existingDividendOptionValidity: String? = null,
    val existingPeriodicAmount: String? = null,
    val existingPeriodicity: String? = null,
    val fundCode: String? = null,
    var fundName: String? = null,
    val fundSources: String? = null,
    val paymentCurrency: String? = null,
    val requestType: String? = null
)
