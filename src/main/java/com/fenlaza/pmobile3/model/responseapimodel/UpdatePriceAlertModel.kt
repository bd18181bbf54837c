package com.fenlaza.pmobile3.model.responseapimodel

data class UpdatePriceAlertModel(
    val alerts: String? = null,
    val disclaimer: String? = null
) : BaseResponseModel()
