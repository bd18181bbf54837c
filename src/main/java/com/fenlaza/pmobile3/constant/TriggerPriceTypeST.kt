/*
 * Trigger price codes 1 to 3, matching TriggerPriceType's codes without its default 0.
 */
package com.fenlaza.pmobile3.constant

enum class TriggerPriceTypeST(val type: Int) {
    LAST_DONE_TYPE(1),
    BID_TYPE(2),
    ASK_TYPE(3)
}
