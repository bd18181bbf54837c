/*
 * Maps DAY_TYPE and GTD_TYPE order validity to integer codes 0 and 6.
 */
package com.fenlaza.pmobile3.constant

enum class TradeTicketValidity(val type: Int) {
    DAY_TYPE(0),
    GTD_TYPE(6)
}
