package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.constant.SortType

/**
 * The unit-trust transactions of one currency, as a collapsible group of the list; sortType is the
 * group's current SortType value.
 */
data class TransHistoryModelRoot(
    val currency: String? = null,
    var isExpand: Boolean = false,
    val transHistory: ArrayList<TransHistoryModelUT>? = null,
    val sortType: Int = SortType.NORMAL.value
)
