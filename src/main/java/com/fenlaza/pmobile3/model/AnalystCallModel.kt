package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The analysts' calls on companies. */
data class AnalystCallModel(
    val data: List<Company>? = null
) : BaseResponseModel()
