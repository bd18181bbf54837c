/*
 * Lists the two upcoming-event fields that a sort can use.
 */
package com.fenlaza.pmobile3.constant

enum class TypeSortMoreFieldUpComing {
    DIVIDEND_RATE,
    PRICE_PER_SHARE
}
