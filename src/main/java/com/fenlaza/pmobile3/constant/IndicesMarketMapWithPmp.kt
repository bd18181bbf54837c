package com.fenlaza.pmobile3.constant

/**
 * Market of the price feed of each indices market code.
 */
enum class IndicesMarketMapWithPmp(val market: String) {
    SG("SG"),
    US("US"),
    HK("HK"),
    CN("CN")
}
