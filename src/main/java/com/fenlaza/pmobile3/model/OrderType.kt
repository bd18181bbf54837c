/*
 * Holds one order type's options and derives choices from its eligible trading sessions. The
 * duration list merges the durations of all sessions and drops repeats by display text. The
 * default session is picked by its position in the session list.
 */
package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.constant.OTP_MARKET

/**
 * Define the order type information
 */
data class OrderType(
        val duration: List<Duration>? = null,
        val limitSpread: LimitSpread? = null,
        val operator: List<Action>? = null,
        val orderType: String? = null,
        val orderTypeDisplay: String? = null,
        val trailingStep: LimitSpread? = null,
        val triggerTypes: List<Action>? = null,
        val eligibleTradingSession: List<TradingSession>? = null
) {

    val durationList: List<Duration>?
        get() {
            // Null sessions give null rather than an empty list.
            return if (eligibleTradingSession == null) {
                null
            } else {
                eligibleTradingSession.toListDuration()
            }
        }

    /**
     * Function to return fill during (open/ extend) for default value
     *      OPT RDS will be extend.
     *      or first.
     */
    fun getDefaultFillDuring(isOptExtMarket: Int? = null): TradingSession? {
        val size = eligibleTradingSession?.size ?: 0
        // The second session can only be chosen when there are at least two; with one session or
        // none, the code falls through to the first.
        if (size > 1) {
            val optrds = OTP_MARKET.OTP_RDS.viewType.toInt()
            isOptExtMarket?.let {
                if (it == optrds) {
                    return eligibleTradingSession?.getOrNull(1)
                }
            }
        }

        return eligibleTradingSession?.getOrNull(0)
    }

    private fun List<TradingSession>?.toListDuration(): List<Duration>? {
        if (this == null) return null
        val durations = arrayListOf<Duration>()
        this.map {
            val dur = it.duration ?: listOf()
            durations.addAll(dur)
        }
        // distinctBy keeps the first duration seen for each display text, so earlier sessions win
        // ties.
        return durations.distinctBy { it.timeInForceDisplay }
    }

}
