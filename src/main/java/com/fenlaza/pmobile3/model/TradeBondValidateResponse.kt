package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * The answer of a bond or new-issue validation: the token to submit with, or the reasons it
 * failed (each with its message).
 */
data class TradeBondValidateResponse(
    val authToken: String? = null,
    val validateResult: List<BaseResponseModel>? = null
) : BaseResponseModel()
