/*
 * Two trading sessions with the fixed indices 0 and 1.
 */
package com.fenlaza.pmobile3.constant

enum class EligibleTradingSessionIndex(val value: Int) {
    RTH_FILL_DURING(value = 0),
    PRE_MARKET_FILL_DURING(value = 1),
}
