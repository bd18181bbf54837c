/*
 * Eleven field keys for an upcoming dividend, with no values attached.
 */
package com.fenlaza.pmobile3.constant

enum class DividendsFieldUpcoming {
    DIVIDEND_RATE,
    EX_DATE,
    STATUS,
    ANNOUNCEMENT_DATE,
    RECORD_DATE,
    PAYMENT_DATE,
    FREQUENCY,
    PAY_TYPE,
    TAX_RATE,
    IND,
    REINVESTMENT_PRICE,
}
