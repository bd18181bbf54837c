/*
 * Lists four states a market data subscription can be in, including UNKNOWN.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class MySubscribeMarketDataStatus {
    PENDING_APPROVAL,
    REJECTED,
    APPROVED,
    UNKNOWN
}
