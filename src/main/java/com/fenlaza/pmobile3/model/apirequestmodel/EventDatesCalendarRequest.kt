package com.fenlaza.pmobile3.model.apirequestmodel

data class EventDatesCalendarRequest(
    val countrycode: String? = null,
    val volatility: String? = null,
    val categories: String? = null,
    val startEventDate: String? = null,
    val endEventDate: String? = null,
    val view: String? = null,
    val flag: String? = null
)
