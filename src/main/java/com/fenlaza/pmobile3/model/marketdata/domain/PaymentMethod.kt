/*
 * Payment methods, each keyed by an integer code.
 */
package com.fenlaza.pmobile3.model.marketdata.domain

enum class PaymentMethod(val value: Int) {
    POINT(1),
    CASH(2),
    UN_KNOW(-1);

    companion object {
        /**
         * A null or unmatched code, such as 3, returns UN_KNOW.
         */
        fun getValue(value: Int?) = values().firstOrNull { it.value == value } ?: UN_KNOW
    }
}
