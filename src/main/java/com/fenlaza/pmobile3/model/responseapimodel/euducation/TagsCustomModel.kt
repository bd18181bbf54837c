/*
 * Holds a tag's name and id, a fixed isTagAll flag and a mutable isSelected.
 */
package com.fenlaza.pmobile3.model.responseapimodel.euducation

data class TagsCustomModel(
    var isSelected: Boolean = false,
    val tagName: String? = null,
    val isTagAll: Boolean = false,
    val id: Int? = null
)
