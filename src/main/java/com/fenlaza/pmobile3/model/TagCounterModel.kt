package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Counter

data class TagCounterModel(
    val counterList: List<Counter>? = null
) : BaseResponseModel()
