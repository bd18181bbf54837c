/*
 * A thematic portfolio's summary: its name, featured image and content text, each optional.
 */
package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import com.fenlaza.pmobile3.model.FeaturedImage

data class ThematicPortfolioSummary(
    val portfolioName: String? = null,
    val imageThematic: FeaturedImage? = null,
    val content: String? = null
)
