package com.fenlaza.pmobile3.model.screener

data class FilterGroupResultModel(
    val filterName: String? = null,
    val listTag: List<String> = emptyList(),
    val filterGroupId: String? = null
)
