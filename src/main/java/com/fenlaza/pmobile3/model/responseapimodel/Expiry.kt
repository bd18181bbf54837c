/*
 * An expiry option: its display text and its id, which defaults to 0.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class Expiry(
    val display: String? = null,
    val id: Int = 0
)
