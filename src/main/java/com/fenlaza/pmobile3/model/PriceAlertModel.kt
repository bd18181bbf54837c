package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class PriceAlertModel(
    val triggered: String? = null,
    val unTriggered: String? = null,
    var isSelect: Boolean? = null
) : BaseResponseModel()
