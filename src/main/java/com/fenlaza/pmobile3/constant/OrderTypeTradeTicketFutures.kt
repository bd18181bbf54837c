package com.fenlaza.pmobile3.constant

enum class OrderTypeTradeTicketFutures(val type: String, val tabName: String) {
    LIMIT("LMT", "Limit"),
    STOP("STP", "Stop"),
    STOP_LIMIT("STL", "Stop Limit")
}
