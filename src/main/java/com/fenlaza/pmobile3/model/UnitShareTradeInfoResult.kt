/*
 * Holds one counter's trade information as a single immutable value: price limits, lot sizes,
 * payment and settlement choices, bid sizes and notice texts.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.TradeBidSize

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values and each reader must handle absent ones. As a data class, equals and copy work on all
 * properties, and lists compare by content. buyLotSize is a String, while lotSize and sellLotSize
 * are Int.
 */
data class UnitShareTradeInfoResult(
    val actions: List<PayMentModel>? = null,
    val bidSizes: List<TradeBidSize>? = null,
    val buyLotSize: String? = null,
    val closingAuctionPrice: Double? = null,
    val companyCode: String? = null,
    val companyName: String? = null,
    val counterID: String? = null,
    val currency: String? = null,
    val delayedIndicator: String? = null,
    val exchange: String? = null,
    val expireDate: String? = null,
    val forceKeyEligible: Int? = null,
    val forceKeyInfo: String? = null,
    val forceKeyLink: String? = null,
    val info: String? = null,
    val isPTPCounter: Boolean? = null,
    val isPreMarket: Boolean? = null,
    val lastDone: String? = null,
    val lotSize: Int? = null,
    val lowerLimit: Double? = null,
    val market: String? = null,
    val optMultiCurrency: Boolean? = null,
    val paymentMode: List<PayMentModel>? = null,
    val rdsDisclaimer: String? = null,
    val securitySubType: String? = null,
    val securityType: String? = null,
    val sellLotSize: Int? = null,
    val settlementCurrency: List<PayMentModel>? = null,
    val stockCode: String? = null,
    val symbol: String? = null,
    val upperLimit: Double? = null,
    val warningMsgUSPTP: String? = null
)
