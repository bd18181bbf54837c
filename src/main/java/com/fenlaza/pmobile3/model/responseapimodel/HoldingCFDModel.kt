/*
 * Groups a holdings response: status code and message, market totals, and HoldingListModel rows.
 */
package com.fenlaza.pmobile3.model.responseapimodel

import java.io.Serializable
import java.util.ArrayList

/**
 * Only list and isExpand are mutable; isExpand defaults to true.
 */
data class HoldingCFDModel(
        val code: Int? = null,
        val msg: String? = null,
        val currencyCode: String? = null,
        val exchangeCode: String? = null,
        val totalMarketValue: String? = null,
        val unrealizedProfitLoss: String? = null,
        val lastUpdated: String? = null,
        var list: ArrayList<HoldingListModel>? = null,
        var isExpand: Boolean = true
) : Serializable
