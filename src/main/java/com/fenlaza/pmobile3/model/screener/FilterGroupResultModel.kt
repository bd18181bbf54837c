/*
 * A filter group's chosen values as tags, with the group's name and id; listTag starts empty.
 */
package com.fenlaza.pmobile3.model.screener

import com.fenlaza.pmobile3.model.FlowLayoutItemModel

data class FilterGroupResultModel(
    val filterName: String? = null,
    val listTag: ArrayList<FlowLayoutItemModel> = arrayListOf(),
    val filterGroupId: String? = null
)
