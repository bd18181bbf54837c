package com.fenlaza.pmobile3.model

data class GrossValueAndMargin(
    val decimal: Int? = null,
    var currency: String? = null
)
