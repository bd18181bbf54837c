/*
 * Regular savings plan instruction response: declaration options, password flag, disclaimer and
 * terms URLs, the existing instructions, and new ones to submit.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class UnitTrustRspInstructionModel(
    val declarationOptions: ArrayList<DeclarationOptionsModel>? = null,
    val passwordRequire: Boolean? = null,
    val disclaimerURL: String? = null,
    val termConditionURL: String? = null,
    val rspExistingInstructions: List<RspDetailModel>? = null,
    val rspNewInstructions: List<CounterUnitTrustSubmitModel>? = null
) : BaseResponseModel()
