/*
 * Option kinds with the one-letter code each carries: C for call and P for put.
 */
package com.fenlaza.pmobile3.constant

enum class OptionType(val charValue: String) {
    CALL("C"),
    PUT("P")
}
