package com.fenlaza.pmobile3.model

/**
 * The inputs of a CFD order's gross value (price x quantity x multiplier) and margin (gross value x
 * requireMargin percent), shown in currency with decimal places.
 */
data class GrossValueAndMargin(
    val price: String? = null,
    val quantity: String? = null,
    val multiplier: String? = null,
    val requireMargin: String? = null,
    var currency: String? = null,
    val isMarketOrder: Boolean = false,
    val decimal: Int = 2
)
