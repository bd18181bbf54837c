/*
 * Lists the fields of an upcoming merger or acquisition as bare constants with no attached values;
 * ordinal follows declaration order.
 */
package com.fenlaza.pmobile3.constant

enum class MergersAndAcquisitionsUpcoming{
    STATUS,
    EFFECTIVE_DATE,
    ANNOUNCEMENT_DATE,
    CLOSE_DATE,
    CANCEL_DATE,
    PRICE_PER_SHARE
}
