package com.fenlaza.pmobile3.constant

/**
 * The index shown first for each market.
 */
enum class TopOneDefaultCounterMarket(val nameCounter: String) {
    SG("STI"),
    US("DJI"),
    HK("HSI"),
    CN("SSE")
}
