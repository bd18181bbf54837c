package com.fenlaza.pmobile3.model.usso.model

data class ItemTypeModel(
    var isSelected: Boolean? = null
)
