package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The transaction types of the FX invest history. */
data class HistoryTypeInvestModel(val data: List<HistoryType>? = null) : BaseResponseModel()
