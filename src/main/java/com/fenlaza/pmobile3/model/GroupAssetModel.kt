package com.fenlaza.pmobile3.model

data class GroupAssetModel(
    val percent: String? = null,
    val name: String? = null,
    val cost: Double? = null
)
