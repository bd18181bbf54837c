/*
 * A selectable entry with a title; isSelected is mutable and starts false.
 */
package com.fenlaza.pmobile3.model.usso.model

data class ItemTypeModel(
    val title: String? = null,
    var isSelected: Boolean = false
)
