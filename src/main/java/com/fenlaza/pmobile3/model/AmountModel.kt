/*
 * Titled amount string with nullable colour-change, can-be-red and can-be-green flags.
 */
package com.fenlaza.pmobile3.model

data class AmountModel(
    val title: String,
    val amount: String,
    var colorChange: Boolean? = null,
    val isCanBeRed : Boolean? = false,
    val isCanBeGreen : Boolean? = false
)
