package com.fenlaza.pmobile3.model.responseapimodel

data class ItemSortValueHolding(
    val sortType: String? = null,
    val sortField: String? = null
)
