package com.fenlaza.pmobile3.constant

/**
 * Three ticket sides that carry no value, only the entry and its ordinal.
 */
enum class TradeTicketType {
    BUY,
    SELL,
    SHORT_SELL
}
