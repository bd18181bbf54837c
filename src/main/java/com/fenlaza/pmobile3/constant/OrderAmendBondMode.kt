package com.fenlaza.pmobile3.constant

enum class OrderAmendBondMode {
    ACCEPT_REQUOTE,
    EDITING_REQUOTE
}
