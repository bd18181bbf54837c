package com.fenlaza.pmobile3.model.responseapimodel

/** One analyst call of the technical-analysis list: the analysis, the analyst and the call. */
data class AnalystCallModel(
    val titleTechnicalAnalysis: String? = null,
    val peopleAnalyst: String? = null,
    val analystCardName: String? = null,
    val analystCardMarket: String? = null,
    val buySellStatus: String? = null,
    val valueTarget: String? = null
)
