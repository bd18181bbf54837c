package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The answer to an online form's validation: the message to confirm, and the token for the submit. */
data class ValidateOnlineFormModel(
    val confirmMessage: String? = null,
    val authToken: String? = null
) : BaseResponseModel()
