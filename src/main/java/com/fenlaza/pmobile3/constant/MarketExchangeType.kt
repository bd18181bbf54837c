package com.fenlaza.pmobile3.constant

/** An exchange of the market tops: value is the API's code, nameType the tab's label. */
enum class MarketExchangeType(val value: String, val nameType: String) {
    NYSE("NYSE", "NYSE"),
    NASDAQ("NASDAQ", "NASDAQ"),
    AMEX("AMEX", "AMEX"),
    SSE_A("SSE-A", "SSE A"),
    SZSE_A("SZSE-A", "SZSE A"),
    HIPO("HIPO", "HIPO")
}
