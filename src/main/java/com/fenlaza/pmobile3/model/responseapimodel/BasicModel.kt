/*
 * A title and value pair; only value can change after creation.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class BasicModel(
    val title: String? = null,
    var value: String? = null
)
