package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The holdings of one asset category of a robo account. */
data class HoldingResponse(val data: ArrayList<HoldingData>? = null) : BaseResponseModel()
