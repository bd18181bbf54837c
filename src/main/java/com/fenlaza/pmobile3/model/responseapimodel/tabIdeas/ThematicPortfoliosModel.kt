package com.fenlaza.pmobile3.model.responseapimodel.tabIdeas

data class ThematicPortfoliosModel(
    val companyName: String? = null,
    val companyCode: String? = null,
    val marketCap: String? = null,
    val peRatioTTM: String? = null,
    val name: String? = null
)
