package com.fenlaza.pmobile3.model.responseapimodel

/**
 * A module of the app the client has access to.
 */
data class ModuleModel(
    val name: String? = null,
    val enable: Boolean? = null
)
