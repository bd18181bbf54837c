/*
 * Menu positions 0 to 3 of the market pulse sections, in declaration order.
 */
package com.fenlaza.pmobile3.constant

enum class MarketPulseMenu(val position: Int) {
    DAILY_MORNING_NOTE(0),
    MARKET_JOURNAL(1),
    WEEKLY_MARKET_CALL(2),
    ANALYST_RESEARCH_REPORT(3)
}
