/*
 * Numbers the financials sections from 0 to 5 in the order they are declared.
 */
package com.fenlaza.pmobile3.constant

enum class FinancialsInfoItem(val index: Int) {
    BUSINESS(0),
    INCOME_STATEMENT(1),
    BALANCE_SHEET(2),
    CASH_FLOW(3),
    RATIOS_AND_OTHER_DATA(4),
    INDUSTRY_PEERS(5)
}
