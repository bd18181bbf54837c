/*
 * Assigns screener display layouts integer codes 1 to 5, plus two negative codes.
 */
package com.fenlaza.pmobile3.constant

enum class ScreenerDisplayType(val type: Int) {
    RANGE_TYPE(1),
    SINGLE_TYPE(2),
    MULTI_TYPE(3),
    SUB_TYPE(4),
    PERFORMACE_TYPE(-1),
    SUB_TYPE_TAB(5),
    FUND_TYPE(-2)
}
