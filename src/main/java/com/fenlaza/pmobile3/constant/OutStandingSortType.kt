/*
 * Sort orders of outstanding contracts. toEnum returns null for any position other than 0 or 1.
 */
package com.fenlaza.pmobile3.constant

enum class OutStandingSortType(val value: Int) {
    DUE_DATE(0),
    STOCK_NAME(1);

    companion object {
        fun toEnum(position: Int): OutStandingSortType? = values().getOrNull(position)
    }
}
