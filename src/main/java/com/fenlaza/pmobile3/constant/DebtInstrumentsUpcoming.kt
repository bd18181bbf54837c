/*
 * Ten field keys for an upcoming debt instrument event, with no values attached.
 */
package com.fenlaza.pmobile3.constant

enum class DebtInstrumentsUpcoming {
    COUPON_RATE_EFFECTIVE_DATE,
    TYPE,
    COUPON_RATE,
    CALL_COUPON_FREQUENCY,
    CALL_PRICE,
    CALL_EFFECTIVE_DATE,
    CALL_END_DATE,
    PUT_COUPON_FREQUENCY,
    PUT_EFFECTIVE_DATE,
    PUT_END_DATE,
}
