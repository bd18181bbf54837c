package com.fenlaza.pmobile3.model

data class GroupAssetModel(
    val cost: Double? = null,
    val percent: String? = null,
    val name: String? = null
)
