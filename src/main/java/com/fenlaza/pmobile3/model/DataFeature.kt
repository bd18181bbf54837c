package com.fenlaza.pmobile3.model

/** The analyst reports of a counter. */
data class DataFeature(
    val reports: List<ReportItemModel>? = null
)
