/*
 * Two order kinds whose string value repeats the entry's own name.
 */
package com.fenlaza.pmobile3.constant

enum class TradeTicketPayment(val value: String) {
    LIMIT_ORDER("LIMIT_ORDER"),
    STOP_LIMIT_ORDER("STOP_LIMIT_ORDER")
}
