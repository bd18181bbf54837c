package com.fenlaza.pmobile3.model.responseapimodel

import java.util.Date

data class ServerTimeModel(
    val sTime: String? = null
) : BaseResponseModel() {
    /** The server time: sTime holds its seconds since the epoch; a missing one gives now. */
    fun getDate(): Date =
        sTime?.toLongOrNull()?.let { Date(it * 1000L) } ?: Date()
}
