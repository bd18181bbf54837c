package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.NewsSettingInfo

/** The news settings: the general options and the subjects, countries and industries to follow. */
data class NewsSettingModel(
    var language: List<NewsSettingInfo>? = null,
    var asset: List<NewsSettingInfo>? = null,
    var autoDetect: List<NewsSettingInfo>? = null,
    val subjectList: List<NewsSettingInfo>? = null,
    val countryList: List<NewsSettingInfo>? = null,
    val industryList: List<NewsSettingInfo>? = null
) : BaseResponseModel()
