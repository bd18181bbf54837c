package com.fenlaza.pmobile3.model

data class LegendModel(
    val nameLegend: String? = null
)
