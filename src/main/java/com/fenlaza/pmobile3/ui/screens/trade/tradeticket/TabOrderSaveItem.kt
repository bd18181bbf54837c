/*
 * Keys for the trade-ticket fields. Each entry's value equals its constant name, so name and value
 * are interchangeable.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket

enum class TabOrderSaveItem(val value: String) {

    LIMIT_PRICE("LIMIT_PRICE"),
    TRIGGER_PRICE("TRIGGER_PRICE"),
    QUANTITY("QUANTITY"),
    FRACTIONAL_QUANTITY("FRACTIONAL_QUANTITY"),
    FRACTION_AMOUNT("FRACTION_AMOUNT"),
    PASSWORD("PASSWORD"),
    TRIGGER_BASED_ON("TRIGGER_BASED_ON"),
    PAYMENT_TYPE("PAYMENT_TYPE"),
    SETTLEMENT_CURRENCY("SETTLEMENT_CURRENCY"),
    VALIDITY("VALIDITY"),
    TIME_IN_FORCE("TIME_IN_FORCE"),
}
