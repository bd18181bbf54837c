/*
 * Instrument filters, each with a full title and a short code; ALL uses the same word for both.
 */
package com.fenlaza.pmobile3.constant

enum class InstrumentEnum(val title: String, val titleShort: String) {
    ALL("All", "All"),
    STOCKS("Stocks", "EQ"),
    ETF("ETF", "ETF"),
    UT("Unit Trusts", "UT"),
    CFD("CFD", "CFD")
}
