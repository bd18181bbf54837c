/*
 * Response for one futures/FX position: the position itself sits in data, while the order and
 * transaction ids, symbol, exchange and contract month and year sit beside it at the top level.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TradePositionFuturesModel(
    val data: TradePositionFuturesData = TradePositionFuturesData(),
    val month: String? = null,
    val orderID: String? = null,
    val transactionID: String? = null,
    val symbol: String? = null,
    val exchange: String? = null,
    val year: String? = null
) : BaseResponseModel(), Parcelable

/** The futures/FX position itself. */
@Parcelize
data class TradePositionFuturesData(
    val counterID: String? = null,
    val name: String? = null,
    val market: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val currencyPair: String? = null,
    val exchange: String? = null,
    val action: String? = null,
    val expiry: String? = null,
    val currency: String? = null,
    val quantity: String? = null,
    val lastUpdated: String? = null
) : Parcelable
