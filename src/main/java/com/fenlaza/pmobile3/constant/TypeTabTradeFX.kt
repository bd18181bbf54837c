/*
 * FX order types by tab index 0 to 6, each with an upper-case name that may hold spaces, like
 * "STOP ON BID".
 */
package com.fenlaza.pmobile3.constant

enum class TypeTabTradeFX(val value: Int, val nameType: String) {
    MARKET(0, "MARKET"),
    LIMIT(1, "LIMIT"),
    STOP_ON_BID(2, "STOP ON BID"),
    STOP_ON_OFFER(3, "STOP ON OFFER"),
    OCO(4, "OCO"),
    OCO_STOP_ON_BID(5, "OCO STOP ON BID"),
    OCO_STOP_ON_OFFER(6, "OCO STOP ON OFFER")
}
