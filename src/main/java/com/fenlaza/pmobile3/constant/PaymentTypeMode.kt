/*
 * Maps each payment source to a string code of 0, 1 or 2.
 */
package com.fenlaza.pmobile3.constant

enum class PaymentTypeMode(val value :String) {
    CASH("0"),
    CPF("1"),
    SRS("2")
}
