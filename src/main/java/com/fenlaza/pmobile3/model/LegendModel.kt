package com.fenlaza.pmobile3.model

/** One legend entry of a financials chart: its statement type, label and colour. */
data class LegendModel(
    val type: String? = null,
    val nameLegend: String? = null,
    var color: Int? = null
)
