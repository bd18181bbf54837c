/*
 * Names the four columns a new-bond list can sort by, with no attached values.
 */
package com.fenlaza.pmobile3.constant

enum class SortFieldNewBond {
    NAME_COLUMN,
    COUPON_RATE_COLUMN,
    CURRENCY_COLUMN,
    INVEST_AMOUNT_COLUMN
}
