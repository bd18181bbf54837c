/*
 * Lists exchanges with their model codes, and tells whether an exchange code belongs to a US
 * market.
 */
package com.fenlaza.pmobile3.constant

/**
 * Exchanges in their display order.
 */
enum class Exchange(val exchangeTypeModel: String) {
    SGX("SGX"),
    HKEX("HKEX"),
    NYSE("NYSE"),
    NASDAQ("NASDAQ"),
    AMEX("AMEX");

    companion object {
        /**
         * Exact, case-sensitive match against the NYSE, NASDAQ or AMEX codes, so null or "nyse"
         * gives false.
         */
        fun isUsMarket(exchange: String?): Boolean =
            exchange in listOf(NYSE.exchangeTypeModel, NASDAQ.exchangeTypeModel, AMEX.exchangeTypeModel)
    }
}
