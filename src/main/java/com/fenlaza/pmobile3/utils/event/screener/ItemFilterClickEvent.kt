/*
 * Item callbacks that expand a filter value category or show info text for a view.
 */
package com.fenlaza.pmobile3.utils.event.screener

import android.view.View

import com.fenlaza.pmobile3.model.screener.FilterValueCategoryModel

interface ItemFilterClickEvent {
    fun onClickExpand(data: FilterValueCategoryModel)
    fun onClickInfo(view: View, info: String)
}
