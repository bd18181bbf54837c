package com.fenlaza.pmobile3.model

data class LimitSpread(
    val min: String? = null,
    val max: String? = null
)
