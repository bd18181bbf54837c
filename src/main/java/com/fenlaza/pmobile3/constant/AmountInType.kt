/*
 * Says whether an amount is in shares or in dollars, using the string codes "1" and "2".
 */
package com.fenlaza.pmobile3.constant

enum class AmountInType(val value: String) {
    SHARES(value = "1"),
    DOLLARS(value = "2")
}
