package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.Data

data class TransactionHistoryRoboResponse(
    val data: Data? = null,
    var txHistory: String? = null
) : BaseResponseModel()
