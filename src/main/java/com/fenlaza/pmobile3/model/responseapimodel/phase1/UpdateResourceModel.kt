package com.fenlaza.pmobile3.model.responseapimodel.phase1

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Data

data class UpdateResourceModel(
    val data: Data? = null
) : BaseResponseModel()
