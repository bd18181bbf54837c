package com.fenlaza.pmobile3.model

/** An analyst report of a counter; its id opens the report. */
data class ReportItemModel(
    val id: Int? = null,
    val title: String? = null,
    val publicDate: String? = null
)
