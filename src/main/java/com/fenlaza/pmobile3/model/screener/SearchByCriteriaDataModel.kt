/*
 * The result of a screener search: the matched items, the display names of filters, the screener's
 * name and description, its products and filter groups, and the total count of matches. It is both
 * a server response and Parcelable, so the same object can be passed between screens.
 */
package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import kotlinx.parcelize.Parcelize

/**
 * filteredItems, column, productCodes and isChange are vars, so they can be replaced after
 * parsing; basicFilterGroups and advancedFilterGroups arrive as plain strings.
 */
@Parcelize
data class SearchByCriteriaDataModel(
    var filteredItems: MutableList<FilteredItemModel>? = null,
    val filterNameDisplays: Map<String, String>? = null,
    val screenerName: String? = null,
    val screenerDesc: String? = null,
    var column: List<String> = emptyList(),
    var productCodes: List<String>? = null,
    val appliedProducts: List<String>? = null,
    val filterGroupId: String? = null,
    var isChange: Boolean? = null,
    val displayType: String? = null,
    val filterGroups: List<FilterGroupModel>? = null,
    val basicFilterGroups: String? = null,
    val advancedFilterGroups: String? = null,
    val totalObject: Int? = null
) : BaseResponseModel(), Parcelable
