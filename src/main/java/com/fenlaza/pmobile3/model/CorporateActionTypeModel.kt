/*
 * A corporate action type's name with a mutable selected flag.
 */
package com.fenlaza.pmobile3.model

data class CorporateActionTypeModel(
    val name: String? = null,
    var isSelected: Boolean = false
)
