package com.fenlaza.pmobile3.model.responseapimodel

import com.google.gson.annotations.SerializedName

/**
 * The economic calendar events of a date range.
 */
data class EventDatesModel(
    @SerializedName("eventDates")
    val eventDates: List<EventDate>? = null
) : BaseResponseModel()
