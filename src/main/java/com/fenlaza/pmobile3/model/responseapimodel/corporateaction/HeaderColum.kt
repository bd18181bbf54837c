/*
 * Pairs a column title with a value of any enum type.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

data class HeaderColum(
        val title: String,
        val type: Enum<*>
        )
