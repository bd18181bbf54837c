package com.fenlaza.pmobile3.constant

/**
 * option is the code of the API, value the index of the choice.
 */
enum class DividendOption(val option: String, val value: Int) {
    REINVEST("R", 0),
    WITHDRAW("W", 1)
}
