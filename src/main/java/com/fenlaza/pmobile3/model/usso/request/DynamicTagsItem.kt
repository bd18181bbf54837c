/*
 * Extra contract attributes; it holds only contractSize, kept as a string.
 */
package com.fenlaza.pmobile3.model.usso.request

data class DynamicTagsItem(
    val contractSize: String? = null
)
