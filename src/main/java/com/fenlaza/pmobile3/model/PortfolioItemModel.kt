package com.fenlaza.pmobile3.model

/** A counter row of a portfolio list. */
data class PortfolioItemModel(
    val companyName: String? = null,
    val companyCode: String? = null,
    val lastPrice: String? = null,
    val chgPercent: String? = null
)
