package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** A thematic portfolio's detail: its summary and its companies. */
data class ThematicPortfoliosResponse(val data: ThematicPortfoliosData? = null) : BaseResponseModel()

data class ThematicPortfoliosData(
    val thematicPortfolioSummary: ThematicPortfolioSummary? = null,
    var thematicPortfolios: List<ThematicPortfoliosModel>? = null
)
