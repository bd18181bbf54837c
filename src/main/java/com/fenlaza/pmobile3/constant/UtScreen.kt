package com.fenlaza.pmobile3.constant

/**
 * Unit trust screens that a link may open.
 */
enum class UtScreen(val screenName: String) {
    UT_DETAIL("ut_detail"),
    UT_TRADE("ut_trade")
}
