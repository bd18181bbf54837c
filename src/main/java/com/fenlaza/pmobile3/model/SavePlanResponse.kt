package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The answer to saving a smart portfolio plan. */
data class SavePlanResponse(val data: SavePlanModel? = null) : BaseResponseModel()
