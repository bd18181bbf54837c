package com.fenlaza.pmobile3.model

open class PortfolioDetail(
    val portfolioValues: List<PortfolioValue> = emptyList(),
    val totalPorfolioValue: String = "",
    val currency: String? = null,
    val unrealizedPl: String? = null,
    val unrealizedPlPercentage: String? = null,
    val accountType: String? = null
)
