/*
 * One watch list display option with key, label, a string order and a mutable Boolean value.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class DisplayWatchListSettingModel(
    val key: String? = null,
    val display: String? = null,
    val order: String? = null,
    var value: Boolean? = null
)
