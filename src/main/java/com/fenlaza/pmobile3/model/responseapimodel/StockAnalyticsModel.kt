/*
 * A stock analytics response grouping the data, valuation, margin, dividend and financial strength
 * sections, with a last-updated time.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class StockAnalyticsModel(
    val stockData: StockData? = null,
    val stockValuation: StockValuation? = null,
    val stockMargin: StockMargin? = null,
    val stockDividend: StockDividend? = null,
    val financialStrength: FinancialStrength? = null,
    val lastUpdated: String? = null
) : BaseResponseModel()
