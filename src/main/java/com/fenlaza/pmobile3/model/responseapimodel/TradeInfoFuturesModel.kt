/*
 * Futures ticket response: ticket details under data, plus account balance figures at the top
 * level.
 */
package com.fenlaza.pmobile3.model.responseapimodel

/**
 * data defaults to an empty TradeInfoFuturesData, not null, and several top-level fields repeat
 * names held inside data, but as Strings: orderTypes and expiry are lists in data.
 */
data class TradeInfoFuturesModel(
    val data: TradeInfoFuturesData = TradeInfoFuturesData(),
    val accountBalance: String? = null,
    val utilization: String? = null,
    val marginExcessDeficit: String? = null,
    val orderTypes: String? = null,
    val noOfDecimalsDisplay: String? = null,
    val defaultQuantity: String? = null,
    val askPrice: String? = null,
    val bidPrice: String? = null,
    val expiry: String? = null,
    val tickSize: String? = null,
    val marginCurrency: String? = null,
    val currency: String? = null,
    val displayLotSizeAndUnit: String? = null
) : BaseResponseModel()
