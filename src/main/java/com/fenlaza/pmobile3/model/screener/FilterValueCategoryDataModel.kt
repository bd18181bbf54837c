package com.fenlaza.pmobile3.model.screener

data class FilterValueCategoryDataModel(
    var filterValueCategories: String? = null
)
