/*
 * Groups five option Greek values as immutable doubles, all required since none has a default.
 */
package com.fenlaza.pmobile3.model.usso.model

data class OptionGreeks(
    val delta: Double,
    val gamma: Double,
    val vega: Double,
    val theta: Double,
    val rho: Double
)
