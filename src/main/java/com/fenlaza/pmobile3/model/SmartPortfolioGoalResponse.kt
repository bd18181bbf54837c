package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The goals a smart portfolio can be opened for. */
data class SmartPortfolioGoalResponse(val response: List<SmartPortfolioGoalModel>? = null) : BaseResponseModel()
