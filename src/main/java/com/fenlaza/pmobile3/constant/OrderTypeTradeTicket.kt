/*
 * Maps each trade ticket order type to its short string code, such as "LO".
 */
package com.fenlaza.pmobile3.constant

enum class OrderTypeTradeTicket(val type: String) {
    LIMIT_ORDER("LO"),
    LIMIT_UNIT_SHARE("LOU"),
    STOP_LIMIT("SLO"),
    LIMIT_IF_TOUCH("LIT"),
    MARKET_ORDER("MO"),
    MARKET_ON_OPEN("MOO"),
    MARKET_ON_CLOSE("MOC")
}
