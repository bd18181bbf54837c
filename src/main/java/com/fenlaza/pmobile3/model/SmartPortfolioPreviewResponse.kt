package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The smart portfolio generated from the client's answers. */
data class SmartPortfolioPreviewResponse(val data: SmartPortfolioPreviewModel? = null) : BaseResponseModel()
