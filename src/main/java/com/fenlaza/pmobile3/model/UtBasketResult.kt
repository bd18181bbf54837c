/*
 * The message returned for a basket action, or null when none is sent.
 */
package com.fenlaza.pmobile3.model

data class UtBasketResult(
    val msg: String? = null
)
