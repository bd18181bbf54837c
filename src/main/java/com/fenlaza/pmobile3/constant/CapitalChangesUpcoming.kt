/*
 * Sixteen field keys for an upcoming capital change, with no values attached; ordinals follow the
 * declared order.
 */
package com.fenlaza.pmobile3.constant

enum class CapitalChangesUpcoming {
    EVENT_TYPE,
    EX_DATE,
    STATUS,
    ANNOUNCEMENT_DATE,
    RECORD_DATE,
    DEAL_DATE,
    IND,
    ADJUSTING_FACTOR,
    OLD_SHARES,
    NEW_SHARES,
    OFFER_PRICE,
    OFFER_CURRENCY,
    PAY_AMOUNT,
    PAY_CURRENCY,
    RIGHTS_START,
    RIGHTS_END,
}
