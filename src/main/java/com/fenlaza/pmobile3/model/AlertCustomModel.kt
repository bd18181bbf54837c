package com.fenlaza.pmobile3.model

data class AlertCustomModel(
    val priceAbove: String? = null,
    val priceBelow: String? = null,
    val changeAbove: String? = null,
    val changeBelow: String? = null,
    val volume: String? = null
)
