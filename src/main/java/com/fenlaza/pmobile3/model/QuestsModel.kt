package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class QuestsModel(
    val questList: List<String>? = null,
    val description: String? = null
) : BaseResponseModel()
