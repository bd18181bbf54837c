package com.fenlaza.pmobile3.model

data class PositionModel(
    val positions: List<PositionModel>? = null
)
