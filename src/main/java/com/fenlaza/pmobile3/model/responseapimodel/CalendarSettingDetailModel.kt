package com.fenlaza.pmobile3.model.responseapimodel

data class CalendarSettingDetailModel(
    val checked: Boolean? = null,
    val displayValue: String? = null,
    val dateTime: String? = null,
    val key: String? = null
)
