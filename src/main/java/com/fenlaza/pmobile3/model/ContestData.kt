package com.fenlaza.pmobile3.model

import java.util.Date

/**
 * One row of contest/contestDetail.csv: the contest runs from startTime to endTime (both
 * inclusive) on the counter counterCode, and eventCode is shown to the user.
 */
data class ContestData(
    val startTime: Date,
    val endTime: Date,
    val eventCode: String,
    val counterCode: String
)
