/*
 * Maps market constants to short codes, which sometimes differ from the name, as DE uses GY.
 */
package com.fenlaza.pmobile3.constant

enum class ProductMarket(val value : String) {
    SG("SG"),
    US("US"),
    HK("HK"),
    CN("CN"),
    MY("MY"),
    AU("AU"),
    LN("LN"),
    JP("JP"),
    ID("ID"),
    TH("TH"),
    FR("FR"),
    HK_PRE_IPO("H2"),
    DE("GY"),
    UK("UK"),
    CA("CA"),
    UN_KNOW("UN_KNOW");

    companion object {
        /**
         * Matches on value, not name: "GY" gives DE, "DE" gives UN_KNOW, and null gives UN_KNOW.
         */
        fun getValue(value: String?): ProductMarket {
            return ProductMarket.values().firstOrNull { it.value == value } ?: UN_KNOW
        }
    }
}
