/*
 * A fund's descriptive facts, all kept as text except isRSP. Every field is nullable with a null
 * default, so isRSP has three states: true, false, or not set.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class FundInfo(
    val currency: String? = null,
    val fundSrcDesc: String? = null,
    val psplRisk: String? = null,
    val cpfRisk: String? = null,
    val assetClass: String? = null,
    val sector: String? = null,
    val launchDate: String? = null,
    val launchPrice: String? = null,
    val geography: String? = null,
    val benchmarkIndex: String? = null,
    val priceType: String? = null,
    val priceMadeKnownOn: String? = null,
    val cutOffTime: String? = null,
    /** Whether the fund can be bought by regular savings plan. */
    val isRSP: Boolean? = null
)
