package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class AccountAndSecurityModel(
    val email: String? = null,
    val handPhNumber: String? = null,
    val countrycode: String? = null
) : BaseResponseModel()
