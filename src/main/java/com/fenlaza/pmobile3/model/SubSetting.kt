package com.fenlaza.pmobile3.model

/**
 * A switch under an alert setting.
 */
data class SubSetting(
    val display: String? = null,
    val key: String = "",
    var value: Boolean = false
)
