package com.fenlaza.pmobile3.model.responseapimodel

data class DeclarationOptionsModel(
    val displayText: String? = null,
    val spanData: String? = null,
    val declarationOptions: List<DeclarationOptionsModel>? = null,
    val disclaimerURL: String? = null,
    val termConditionURL: String? = null,
    val passwordRequire: Boolean? = null,
    val rspExistingInstructions: String = "",
    val rspNewInstructions: String = "",
    val fundCode: String? = null,
    var fundName: String? = null
)
