package com.fenlaza.pmobile3.constant

/**
 * option is the code of the API, value the text shown for it.
 */
enum class DividendOption(val option: String, val value: String) {
    REINVEST("R", "Reinvest"),
    WITHDRAW("P", "Pay out")
}
