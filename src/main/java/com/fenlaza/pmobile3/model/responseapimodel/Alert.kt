package com.fenlaza.pmobile3.model.responseapimodel

data class Alert(
    var isSelect: Boolean? = null,
    val alertField: String? = null,
    val alertValue: String? = null,
    val updatedTime: String? = null,
    val latestValue: String? = null,
    val operator: String? = null,
    val alertType: String? = null
)
