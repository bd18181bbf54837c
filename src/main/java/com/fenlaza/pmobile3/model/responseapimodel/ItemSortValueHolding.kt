/*
 * A sort choice: a numeric sort type and the field to sort by.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class ItemSortValueHolding(
    val sortType: Int? = null,
    val sortField: String? = null
)
