package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

data class ThematicPortfolioSummary(
    val portfolioName: String? = null,
    val imageThematic: String? = null,
    val content: String? = null
)
