/*
 * A Parcelable counter whose identity fields (counterID, code, currencies, product, market,
 * exchange, pmpTopic) are fixed, while bid, ask, high, low, open, close and isSelected are var so
 * they can be updated in place.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CounterDefaultFxInvest(
    val counterID: String? = null,
    var isSelected: Boolean = false,
    val name: String? = null,
    val exchangeDisplay: String? = null,
    val code: String? = null,
    var bid: String? = null,
    var ask: String? = null,
    var high: String? = null,
    var low: String? = null,
    var open: String? = null,
    var close: String? = null,
    val baseCurrency: String? = null,
    val quoteCurrency: String? = null,
    val pmpTopic: String? = null,
    val product: String? = null,
    val market: String? = null,
    val exchange: String? = null
) : Parcelable
