package com.fenlaza.pmobile3.model.profileModel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class UserCoinResponseModel(
    val point: String? = null,
    val data: String? = null
) : BaseResponseModel()
