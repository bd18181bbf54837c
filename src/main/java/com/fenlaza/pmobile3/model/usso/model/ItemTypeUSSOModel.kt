package com.fenlaza.pmobile3.model.usso.model

data class ItemTypeUSSOModel(
    var isSelected: Boolean? = null
)
