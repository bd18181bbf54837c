package com.fenlaza.pmobile3.model

/**
 * The login kept for touch ID: touchIDType is a LoginType value and touchIDValue the e-mail,
 * phone or account used with it.
 */
data class TouchIDLoginModel(
    var touchIDType: String? = null,
    var touchIDValue: String? = null,
    var touchIDToken: String? = null,
    var touchIDUserID: String? = null
)
