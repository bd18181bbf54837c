package com.fenlaza.pmobile3.constant

/**
 * How many strike prices the option chain shows.
 */
enum class NumberStrikeType(val count: Int) {
    NUMBER_STRIKE_10(10),
    NUMBER_STRIKE_20(20),
    NUMBER_STRIKE_40(40),
    NUMBER_STRIKE_ALL(0);

    companion object {
        fun getTypeByName(name: String?): NumberStrikeType =
            values().firstOrNull { it.name == name } ?: NUMBER_STRIKE_40
    }
}
