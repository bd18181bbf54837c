/*
 * The account summary that PortfolioResponse carries: product shares, currency, unrealized
 * profit/loss and the total value.
 */
package com.fenlaza.pmobile3.model

data class PortfolioDetail(
    val portfolioValues: List<PortfolioValue> = emptyList(),
    val currency: String? = null,
    val unrealizedPl: String = "",
    val unrealizedPlPercentage: String? = null,
    val totalPorfolioValue: String = "",
    val accountType: String? = null,
    @Transient var viewState: PortfolioViewState = PortfolioViewState()
)
