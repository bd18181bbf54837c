/*
 * Enumerates three CounterMarket values, each carrying a fixed Int type code from 0 to 2.
 */
package com.fenlaza.pmobile3.model.responseapimodel

/**
 * type is set explicitly, so the codes stay the same if the constants are reordered.
 */
enum class CounterMarket(val type: Int) {
    RTH(0),
    PRE(1),
    POST(2)
}
