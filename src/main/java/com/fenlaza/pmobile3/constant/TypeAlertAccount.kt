/*
 * Account types for alerts, each string value equal to its entry name.
 */
package com.fenlaza.pmobile3.constant

enum class TypeAlertAccount(val type: String) {
    STOCK("STOCK"),
    CFD("CFD"),
    FUT_FX("FUT_FX"),
    UT("UT")
}
