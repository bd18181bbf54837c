/*
 * View types of the market calendar list: date rows (0) and event rows (1).
 */
package com.fenlaza.pmobile3.constant

enum class MarketCalendar(val viewType: Int) {
    DATE_TYPE(0),
    EVENT_TYPE(1)
}
