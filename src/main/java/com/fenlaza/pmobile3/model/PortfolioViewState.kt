/*
 * The widget's display state: collapsed by default, with its info shown.
 */
package com.fenlaza.pmobile3.model

data class PortfolioViewState(
    var isExpand: Boolean = false,
    var showInfo: Boolean = true
)
