package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.ListModel

data class TempOneTimeOTP(
    val list: List<ListModel>? = null
) : BaseResponseModel()
