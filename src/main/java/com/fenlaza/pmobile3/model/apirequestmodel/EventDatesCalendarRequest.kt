/*
 * Query values for the event calendar, where every field is a string defaulting to empty, so none
 * is ever null.
 */
package com.fenlaza.pmobile3.model.apirequestmodel

data class EventDatesCalendarRequest(
    val countrycode: String = "",
    val volatility: String = "",
    val categories: String = "",
    val startEventDate: String = "",
    val endEventDate: String = "",
    val view: String = "",
    val flag: String = ""
)
