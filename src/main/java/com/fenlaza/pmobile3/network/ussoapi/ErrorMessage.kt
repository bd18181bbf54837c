package com.fenlaza.pmobile3.network.ussoapi

/**
 * The error of a USSO request: the body code (or a local one: -10000 no network, -10002/-10003 no
 * usable answer to a POST/other request) and its message.
 */
data class ErrorMessage(
    val code: Int? = null,
    val message: String? = null
)
