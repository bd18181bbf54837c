package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import com.fenlaza.pmobile3.model.AnalystImageModel

/** A thematic portfolio category: its name and its image. */
data class ThematicCategoriesModel(
    val portfolioName: String? = null,
    val imageThematic: AnalystImageModel? = null
)
