package com.fenlaza.pmobile3.model.screener

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenerInfoResModel(
    val screenerId: Int? = null,
    val isSelect: Boolean? = null,
    var screenerName: String? = null,
    var filterGroups: List<String>? = null,
    var appliedProducts: String? = null
) : Parcelable
