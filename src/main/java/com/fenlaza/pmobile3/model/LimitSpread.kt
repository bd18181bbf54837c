/*
 * Mutable min, max and size strings, all null by default.
 */
package com.fenlaza.pmobile3.model

data class LimitSpread(
    var min: String? = null,
    var max: String? = null,
    var size: String? = null
)
