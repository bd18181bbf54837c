/*
 * Default calendar settings with country, volatility and category options, where only volatility
 * is a mutable ArrayList.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class SettingCalendarDefaultModel(
    val country: List<CalendarSettingDetailModel>? = null,
    val volatility: ArrayList<CalendarSettingDetailModel>? = null,
    val category: List<CalendarSettingDetailModel>? = null
) : BaseResponseModel()
