package com.fenlaza.pmobile3.model.responseapimodel

data class DataUserSettingModel(
    val notifyComment: String? = null
)
