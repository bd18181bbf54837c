package com.fenlaza.pmobile3.model.usso.model

/**
 * Order types of the options ticket, by the code the server sends.
 */
enum class OrderType(val code: String) {
    TYPE_LIMIT("2")
}
