package com.fenlaza.pmobile3.model

/** A choice of the set-up screen; isActive is its selected state. */
data class SetUpItemModel(
    val name: String? = null,
    var isActive: Boolean = false
)
