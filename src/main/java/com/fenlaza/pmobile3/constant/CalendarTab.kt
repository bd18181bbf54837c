package com.fenlaza.pmobile3.constant

/**
 * Child tabs of the market calendar, by position.
 */
enum class CalendarTab(val position: Int) {
    ECONOMIC(0),
    EARNINGS(1),
    DIVIDEND(2)
}
