/*
 * Lists five market codes, each carrying matching text as its value.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class MarketName(val value: String) {
    HK("HK"),
    MY("MY"),
    TH("TH"),
    SG("SG"),
    US("US")
}
