/*
 * Net position summaries in three separate nullable lists: ft, fx and fxmn.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeSummaryDataModel(
    val ft: List<TradeSummaryFeatureModel>? = null,
    val fx: List<TradeSummaryFeatureModel>? = null,
    val fxmn: List<TradeSummaryFeatureModel>? = null
)
