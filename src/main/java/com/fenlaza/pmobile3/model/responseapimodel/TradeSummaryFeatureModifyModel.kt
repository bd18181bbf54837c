/*
 * A named group of summaries with a mutable isExpand, starting collapsed.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeSummaryFeatureModifyModel(
    val name: String? = null,
    val data: ArrayList<TradeSummaryFeatureModel>? = null,
    var isExpand: Boolean = false
)
