/*
 * Lists product codes; each value is identical to its constant name.
 */
package com.fenlaza.pmobile3.constant

enum class ProductIconHelp(val product: String) {
    EQ("EQ"),
    CFD("CFD"),
    UT("UT"),
    FUT("FUT"),
    FX("FX"),
}
