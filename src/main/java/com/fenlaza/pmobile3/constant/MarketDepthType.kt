package com.fenlaza.pmobile3.constant

/**
 * Price-feed keys of the market depth rows.
 */
enum class MarketDepthType(val type: String) {
    BUY("BUY"),
    SELL("SELL"),
    BUY_VOL("BUY_VOL"),
    SEL_VOL("SEL_VOL"),
    ORDS_LEFT("ORDS_LEFT"),
    ORDS_RIGHT("ORDS_RIGHT"),
    MY_MARKET_ANNOTATION("MY_")
}
