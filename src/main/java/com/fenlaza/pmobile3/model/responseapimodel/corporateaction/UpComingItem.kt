/*
 * Defines two kinds of rows for an upcoming list: a titled header, and a content block of Detail
 * items that carries expand and sort state.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

import com.fenlaza.pmobile3.constant.SortType

sealed class UpComingItem {
    data class UpComingHeader(
        val title: String,
        var isExpand: Boolean = true
    ) : UpComingItem()

    data class UpComingContent(
        val data: List<Detail>,
        var isExpand: Boolean = true,
        var sortTypes: ArrayList<SortType> = ArrayList(),
        var sortTypeCompany: SortType = SortType.NORMAL,
        var modelType: Int = 0
    ) : UpComingItem()
}
