package com.fenlaza.pmobile3.model.responseapimodel

data class UnitTrustRspInstructionModel(
    val declarationOptions: List<DeclarationOptionsModel>? = null,
    val passwordRequire: Boolean? = null,
    val disclaimerURL: String? = null,
    val termConditionURL: String? = null,
    val rspExistingInstructions: String = "",
    val rspNewInstructions: String = "",
    val fundCode: String? = null,
    var fundName: String? = null
) : BaseResponseModel()
