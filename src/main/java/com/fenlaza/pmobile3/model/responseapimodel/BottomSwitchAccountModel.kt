/*
 * A text/value option with a mutable isLogged flag that is false by default.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class BottomSwitchAccountModel(
    val text: String? = null,
    val value: String? = null,
    var isLogged: Boolean = false
)
