/*
 * Futures order type tabs, each with an index from 0 to 2 and the tab's title.
 */
package com.fenlaza.pmobile3.constant

enum class OrderTypeTradeTicketFutures(val type: Int, val tabName: String) {
    LIMIT(0, "Limit"),
    STOP(1, "Stop"),
    STOP_LIMIT(2, "Stop Limit")
}
