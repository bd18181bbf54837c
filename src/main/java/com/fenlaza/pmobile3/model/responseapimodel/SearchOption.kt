/*
 * Holds a named search choice, its display text and a mutable integer flag.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class SearchOption(var binaryFlag: Int? = null,
                        val name: String? = null,
                        val nameDisplay: String? = null)
