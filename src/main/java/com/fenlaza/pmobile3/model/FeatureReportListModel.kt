package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The answer of community/ideas/reports. */
data class FeatureReportListModel(
    val data: DataFeature? = null
) : BaseResponseModel()
