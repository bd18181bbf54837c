package com.fenlaza.pmobile3.constant

/** How a requoted bond order is answered; value is the mode that the amend request sends. */
enum class OrderAmendBondMode(val value: Int) {
    ACCEPT_REQUOTE(1),
    EDITING_REQUOTE(2)
}
