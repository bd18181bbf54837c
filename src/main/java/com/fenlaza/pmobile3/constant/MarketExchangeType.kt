package com.fenlaza.pmobile3.constant

enum class MarketExchangeType(val value: String) {
    NYSE("NYSE"),
    NASDAQ("NASDAQ"),
    AMEX("AMEX"),
    SSE_A("SSE-A"),
    SZSE_A("SZSE-A"),
    HIPO("HIPO")
}
