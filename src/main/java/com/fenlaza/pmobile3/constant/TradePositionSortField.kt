package com.fenlaza.pmobile3.constant

/**
 * Sort columns of the positions list, in header order (0 is the name column).
 */
enum class TradePositionSortField(val action: String) {
    NAME_SORT("name"),
    QTY_SORT("qty"),
    LAST_PRICE_SORT("lastPrice"),
    UNREALIZED_SORT("unrealized")
}
