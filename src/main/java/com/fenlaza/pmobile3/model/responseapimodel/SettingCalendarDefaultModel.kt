package com.fenlaza.pmobile3.model.responseapimodel

data class SettingCalendarDefaultModel(
    val country: String? = null,
    val volatility: String? = null,
    val category: String? = null
) : BaseResponseModel()
