/*
 * A basket entry's id and fund code, with a changeable investment amount.
 */
package com.fenlaza.pmobile3.model

data class UpdateCartBasketModel(
    val basketID: String? = null,
    var invAmount: String? = null,
    val fundCode: String? = null
)
