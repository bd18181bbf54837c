/*
 * A description with externalLinkDisplay, which defaults to an empty string.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class ContentModel(
    val description: String? = null,
    val externalLinkDisplay: String = ""
)
