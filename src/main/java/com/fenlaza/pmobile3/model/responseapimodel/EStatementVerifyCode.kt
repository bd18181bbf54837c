/*
 * Envelope carrying one nullable email string alongside code and msg.
 */
package com.fenlaza.pmobile3.model.responseapimodel

data class EStatementVerifyCode(
    val email: String? = null
) : BaseResponseModel()
