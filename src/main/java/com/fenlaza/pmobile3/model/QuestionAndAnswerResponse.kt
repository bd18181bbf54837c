package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Data

data class QuestionAndAnswerResponse(
    val data: Data? = null,
    var questionAndAnswerList: String? = null
) : BaseResponseModel()
