/*
 * Pairs a non-null value string with a non-null text string.
 */
package com.fenlaza.pmobile3.model

data class AmountInModel(
    val value: String,
    val text: String
)
