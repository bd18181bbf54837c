package com.fenlaza.pmobile3.model.responseapimodel

/** A unit trust fund of the fund search. */
data class FundCounterUnitTrustModel(
    val fundName: String? = null,
    val market: String? = null,
    val product: String? = null,
    val symbol: String? = null,
    val counterID: String? = null,
    val symbolDisplay: String? = null
)
