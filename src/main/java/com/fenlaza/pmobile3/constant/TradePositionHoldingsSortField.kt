package com.fenlaza.pmobile3.constant

/**
 * Sort columns of the foreign holdings, in header order.
 */
enum class TradePositionHoldingsSortField(val action: String) {
    NAME_SORT("name"),
    QUANTITY_SORT("quantity"),
    CLOSING_PRICE_SORT("closingPrice"),
    MARKET_SORT("market")
}
