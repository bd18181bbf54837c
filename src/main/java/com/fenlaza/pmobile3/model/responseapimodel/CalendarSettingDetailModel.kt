/*
 * One calendar setting option with display text, dateTime, two keys and a mutable checked flag.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class CalendarSettingDetailModel(
    var checked: Boolean = false,
    val displayValue: String? = null,
    val dateTime: String? = null,
    val key: String? = null,
    val settingKey: String? = null
)
