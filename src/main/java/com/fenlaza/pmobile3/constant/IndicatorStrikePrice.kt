package com.fenlaza.pmobile3.constant

enum class IndicatorStrikePrice(val value: String) {
    LOWER("L"),
    MIDDLE("M"),
    HIGHER("H")
}
