package com.fenlaza.pmobile3.model.usso.model

/**
 * A row of a detail table: a label and its value.
 */
data class IpoDataModel(
    val name: String = "",
    val value: String = ""
)
