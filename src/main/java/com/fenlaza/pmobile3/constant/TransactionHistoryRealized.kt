/*
 * Sort keys of a realized history list, each a camel-case field string.
 */
package com.fenlaza.pmobile3.constant

enum class TransactionHistoryRealized(val action: String) {
    NAME_SORT("name"),
    QTY_SORT("qty"),
    BUY_PRICE_SORT("buyPrice"),
    UNREALIZED_SORT("unrealized")
}
