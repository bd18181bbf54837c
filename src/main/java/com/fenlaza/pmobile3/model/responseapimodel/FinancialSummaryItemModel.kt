package com.fenlaza.pmobile3.model.responseapimodel

import android.view.ViewGroup

data class FinancialSummaryItemModel(
    val description: String? = null,
    val values: List<String>? = null,
    val cssClass: String? = null,
    val y: String? = null,
    /** The row's measured height in px, applied to the row's layout params. */
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
)
