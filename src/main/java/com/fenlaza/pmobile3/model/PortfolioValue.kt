package com.fenlaza.pmobile3.model

import com.google.gson.annotations.SerializedName

/**
 * A product's share of the portfolio.
 */
data class PortfolioValue(
    @SerializedName("productKey")
    val productKey: String? = null,
    @SerializedName("productIcon")
    val productIcon: String? = null,
    @SerializedName("portfolioValue")
    val portfolioValue: String? = null,
    @SerializedName("portfolioValuePercentage")
    val portfolioValuePercentage: String? = null,
    @SerializedName("cashAvailable")
    val cashAvailable: String? = null
)
