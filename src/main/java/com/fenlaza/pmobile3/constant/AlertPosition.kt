/*
 * Alert price fields, each with a fixed integer position from zero.
 */
package com.fenlaza.pmobile3.constant

enum class AlertPosition(val position: Int) {
    LAST_DONE(0),
    BID_PRICE(1),
    ASK_PRICE(2)
}
