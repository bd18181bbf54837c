package com.fenlaza.pmobile3.model.responseapimodel

data class PMPSettingModel(
    val enabledProducts: List<EnabledProduct>? = null
) : BaseResponseModel()
