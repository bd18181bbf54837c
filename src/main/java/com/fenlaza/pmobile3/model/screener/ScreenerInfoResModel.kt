/*
 * One screener: id (defaulting to 0), name, description, filter groups and applied products; name,
 * description, groups and products are vars that can be replaced after construction.
 */
package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenerInfoResModel(
    val screenerId: Int = 0,
    val isSelect: Boolean? = null,
    var screenerName: String? = null,
    var screenerDesc: String? = null,
    var filterGroups: List<FilterGroupModel> = emptyList(),
    var appliedProducts: String? = null
) : Parcelable
