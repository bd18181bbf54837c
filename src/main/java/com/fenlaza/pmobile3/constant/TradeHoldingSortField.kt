/*
 * Sort keys of a holdings list, each carried as a lower-case field string.
 */
package com.fenlaza.pmobile3.constant

enum class TradeHoldingSortField(val action: String) {
    NAME_SORT("name"),
    UNIT_SORT("unit"),
    COST_SORT("cost"),
    UNREALIZED_SORT("unrealized")
}
