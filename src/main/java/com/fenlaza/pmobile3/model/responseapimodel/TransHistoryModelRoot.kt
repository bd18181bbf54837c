package com.fenlaza.pmobile3.model.responseapimodel

data class TransHistoryModelRoot(
    val currency: String? = null,
    var isExpand: Boolean? = null,
    val transHistory: String? = null
)
