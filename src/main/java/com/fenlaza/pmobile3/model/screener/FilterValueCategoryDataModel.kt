package com.fenlaza.pmobile3.model.screener

/**
 * The filter categories of a screener, as the screener screens show them.
 */
data class FilterValueCategoryDataModel(
    var filterValueCategories: ArrayList<FilterValueCategoryModel> = arrayListOf()
)
