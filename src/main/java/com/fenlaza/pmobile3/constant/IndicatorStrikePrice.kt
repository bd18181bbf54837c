package com.fenlaza.pmobile3.constant

/** The price list's "indicator" query: strikes below, around or above the given strike. */
enum class IndicatorStrikePrice(val value: Int) {
    LOWER(-1),
    MIDDLE(0),
    HIGHER(1)
}
