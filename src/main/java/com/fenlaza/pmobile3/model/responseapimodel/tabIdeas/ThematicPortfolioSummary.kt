package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import com.fenlaza.pmobile3.model.responseapimodel.ContentModel

data class ThematicPortfolioSummary(
    val portfolioName: String? = null,
    val imageThematic: String? = null,
    val content: ContentModel? = null
)
