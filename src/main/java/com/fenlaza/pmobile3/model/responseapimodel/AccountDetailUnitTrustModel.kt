package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.responseapimodel.corporateaction.Detail

data class AccountDetailUnitTrustModel(
    val details: List<Detail>? = null
) : BaseResponseModel()
