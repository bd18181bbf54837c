package com.fenlaza.pmobile3.model.screener

/**
 * The name of a sub-type filter, sent as JSON text in place of a plain filter name: the group,
 * the item and the unit shown after it.
 */
data class SubNameFilterModel(
    val groupName: String? = null,
    val itemName: String? = null,
    val unit: String? = null
)
