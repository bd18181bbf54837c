package com.fenlaza.pmobile3.model.responseapimodel

data class NewsSettingModel(
    var language: String? = null,
    var asset: String? = null,
    var autoDetect: String? = null,
    val subjectList: String? = null,
    val countryList: String? = null,
    val industryList: String? = null
) : BaseResponseModel()
