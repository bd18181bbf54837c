/*
 * States of a requoted bond price: confirm, amend, expired and result.
 */
package com.fenlaza.pmobile3.constant

enum class OrderRequotedPriceBonds {
    CONFIRM,
    AMEND,
    EXPIRED,
    RESULT
}
