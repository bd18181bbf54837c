/*
 * Five deposit screen tabs, declared in an order that lets a tab position map to an entry.
 */
package com.fenlaza.pmobile3.constant

enum class DepositTab {
    DEPOSIT,
    WITHDRAWAL,
    CURRENCY_CONVERSION,
    ENETS_HISTORY,
    HISTORY;

    companion object {

        fun getTab(position:Int) : DepositTab? {
            // getOrNull returns null for a negative or out-of-range position, such as -1 or 5,
            // instead of throwing.
            return values().getOrNull(position)
        }
    }
}
