/*
 * Gives DATE_SORT action code 0 and UNREALIZED_SORT action code 1.
 */
package com.fenlaza.pmobile3.constant

enum class SmartParkPositionSortField(val action: Int) {
    DATE_SORT(0),
    UNREALIZED_SORT(1)
}
