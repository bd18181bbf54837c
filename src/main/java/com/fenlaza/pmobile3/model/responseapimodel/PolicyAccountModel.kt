package com.fenlaza.pmobile3.model.responseapimodel

/** The password policy: the pattern a password must match. */
data class PolicyAccountModel(
    val passwordRegex: String? = null
) : BaseResponseModel()
