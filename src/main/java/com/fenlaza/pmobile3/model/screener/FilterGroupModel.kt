/*
 * A screener filter group: its name, id, display type, values and unit, Parcelable so it can be
 * put in a Bundle or Intent.
 */
package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterGroupModel(
    val filterName: String? = null,
    val filterGroupId: String? = null,
    val displayType: Int? = null,
    val filterValueInfos: List<FilterValueInfo>? = null,
    val filterUnit: String? = null
) : Parcelable
