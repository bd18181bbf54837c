/*
 * Sort keys of a fund transaction history, each a camel-case field string.
 */
package com.fenlaza.pmobile3.constant

enum class TradeTransactionHistoryFundSortField(val action: String) {
    NAME_SORT("name"),
    ACTION_SORT("action"),
    UNIT_SORT("unit"),
    INVEST_AMT_SORT("investAmt")
}
