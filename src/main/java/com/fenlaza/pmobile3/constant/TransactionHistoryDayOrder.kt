package com.fenlaza.pmobile3.constant

/**
 * Periods of the FX transaction history, by picker position.
 */
enum class TransactionHistoryDayOrder(val day: Int) {
    TODAY(0),
    ONE_WEEK(7),
    ONE_MONTH(30);

    companion object {
        fun getDayOrder(position: Int?): Int = (values().getOrNull(position ?: 0) ?: TODAY).day
    }
}
