/*
 * Two order types whose string values are "CASH" and "SRS".
 */
package com.fenlaza.pmobile3.constant

enum class TradeTicketOrderTYpe(val type: String) {
    CASH_TYPE("CASH"),
    SRS_TYPE("SRS")
}
