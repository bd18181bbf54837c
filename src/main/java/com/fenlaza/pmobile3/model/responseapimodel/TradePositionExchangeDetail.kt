/*
 * Parcelable position row for one counter, holding quantities, prices, buy/sell averages and
 * profit/loss figures, all carried as display strings rather than numbers.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * counterID, unrealizedPL and realizePL default to empty strings rather than null, so they can be
 * read without null checks; every other field stays nullable.
 */
@Parcelize
data class TradePositionExchangeDetail(
    val name: String? = null,
    val counterID: String = "",
    val symbol: String? = null,
    val exchange: String? = null,
    val openQty: String? = null,
    val marketVal: String? = null,
    val currPrice: String? = null,
    val market: String? = null,
    val avgPrice: String? = null,
    val unrealizedPLPercent: String? = null,
    val unrealizedPL: String = "",
    val fdCode: String? = null,
    val buyQty: String? = null,
    val buyAvePrice: String? = null,
    val sellQty: String? = null,
    val sellAvePrice: String? = null,
    val closedQty: String? = null,
    val realizePL: String = "",
    val openQtyCost: String? = null,
    val tradedCurr: String? = null,
    val tradable: Boolean? = null
) : Parcelable
