package com.fenlaza.pmobile3.model

data class CorporateActionTypeModel(
    val name: String? = null,
    val isSelected: Boolean? = null
)
