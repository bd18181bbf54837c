/*
 * The generated smart portfolio: its risk portfolio and tolerance titles and its AllocationModel
 * list.
 */
package com.fenlaza.pmobile3.model

data class SmartPortfolioPreviewModel(
    val riskPortfolioServiceName: String? = null,
    val riskPortfolio: String? = null,
    val riskToleranceTitle: String? = null,
    val allocationList: List<AllocationModel>? = null
)
