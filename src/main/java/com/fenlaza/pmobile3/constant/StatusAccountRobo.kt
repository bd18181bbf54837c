/*
 * Robo account statuses: VALID, INVALID or NONACC.
 */
package com.fenlaza.pmobile3.constant

enum class StatusAccountRobo(val status: String) {
    VALID("VALID"),
    INVALID("INVALID"),
    NONACC("NONACC")
}
