package com.fenlaza.pmobile3.model.responseapimodel.authenticamodel

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class ResetPWQuestionModel(
    val questionList: String? = null
) : BaseResponseModel()
