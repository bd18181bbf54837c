/*
 * Describes session durations, plus the eligible session type and its display text.
 */
package com.fenlaza.pmobile3.model

data class TradingSession(
    val duration: List<Duration>? = null,
    val eligibleTradingSessionDisplay: String? = null,
    val eligibleTradingSessionType: Int? = null
)
