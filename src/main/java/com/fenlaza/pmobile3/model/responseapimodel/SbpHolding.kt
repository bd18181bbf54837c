/*
 * One holding: company name, total shares, last done price, market value and profit or loss, all
 * as text.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class SbpHolding(
    val companyName: String? = null,
    val totalShare: String? = null,
    val lastDone: String? = null,
    val marketValue: String? = null,
    val dollarprice: String? = null,
    val profitloss: String? = null
)
