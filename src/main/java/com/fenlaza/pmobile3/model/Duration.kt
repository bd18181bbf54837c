/*
 * A time-in-force choice: its display text and its code.
 */
package com.fenlaza.pmobile3.model

data class Duration(
    val timeInForceDisplay: String? = null,
    val timeInForce: String? = null
)
