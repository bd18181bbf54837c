/*
 * One product's net position summary with its rows; isExpand is the only mutable field and starts
 * collapsed.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class TradeSummaryFeatureModel(
    var isExpand: Boolean = false,
    val netPositionList: List<NetPositionModel>? = null,
    val name: String? = null,
    val product: String? = null,
    val productIcon: String? = null,
    val broughtForward: String? = null,
    val intraday: String? = null,
    val net: String? = null
)
