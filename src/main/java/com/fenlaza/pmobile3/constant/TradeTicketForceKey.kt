/*
 * A yes/no flag as a one-letter string: TRUE is "Y", FALSE is "N".
 */
package com.fenlaza.pmobile3.constant

enum class TradeTicketForceKey(val type: String) {
    TRUE("Y"),
    FALSE("N")
}
