/*
 * Pairs a stored value with the text shown for it.
 */
package com.fenlaza.pmobile3.model.responseapimodel.corporateaction

data class DropDownCorporateActionModel(
        val value: String,
        val displayName: String)
