/*
 * Holds a market depth response, with separate depth lists and topics for the counter and its unit
 * share.
 */
package com.fenlaza.pmobile3.model.responseapimodel

/**
 * isUnitShare defaults to false when built in Kotlin without a value, while every other field
 * defaults to null.
 */
data class StockCounterMarketDepthModel(val code: Int? = null,
                                        val marketDepth: ArrayList<MarketDepth>? = null,
                                        val msg: String? = null,
                                        val pmpTopic: String? = null,
                                        val unitSharePmpTopic: String? = null,
                                        val unitShareMarketDepth: ArrayList<MarketDepth>? = null,
                                        val isUnitShare: Boolean? = false,
                                        val isMarketDepthEnabled: Boolean? = null)
