package com.fenlaza.pmobile3.model

data class PortfolioViewState(
    val isExpand: Boolean? = null,
    val showInfo: Boolean? = null
)
