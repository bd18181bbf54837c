package com.fenlaza.pmobile3.model.responseapimodel.promotion

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The promotions shown at the top of the home screen. */
data class PromotionResponse(
    val data: List<PromotionData>? = null
) : BaseResponseModel()
