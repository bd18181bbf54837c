package com.fenlaza.pmobile3.model

/**
 * One slice of a circle chart: its label (a product icon or an order status) and its value.
 */
data class ChartInformation(
    val title: String? = null,
    val value: String? = null
)

fun StockDetail.mapToChartInformation(): ChartInformation =
    ChartInformation(title = status, value = count.toString())

fun PortfolioValue.mapToChartInformation(): ChartInformation =
    ChartInformation(title = productIcon, value = portfolioValuePercentage)
