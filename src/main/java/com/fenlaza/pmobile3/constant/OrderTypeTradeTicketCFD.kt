/*
 * CFD order types, each with an API code and a fixed English display name that orderName returns.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context

/**
 * CFD order types: type is the code of the API.
 */
enum class OrderTypeTradeTicketCFD(val type: String, private val displayName: String) {
    MARKET_ORDER("MKT", "Market Order"),
    LIMIT_ORDER("LMT", "Limit Order"),
    STOP_LIMIT_ORDER("STP", "Stop Limit Order"),
    TRAILING_STOP_ORDER("TRS", "Trailing Stop Order"),
    OCO_ORDER("OCO", "OCO Order"),
    IF_DONE_ORDER("IFD", "If Done Order"),
    CONTINGENCY_ORDER("CTG", "Contingency Order");

    /**
     * The context is never read, so the name is the same English text in every locale; the
     * annotation silences the unused-parameter warning.
     */
    @Suppress("UNUSED_PARAMETER")
    fun orderName(context: Context?): String = displayName
}
