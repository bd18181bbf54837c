package com.fenlaza.pmobile3.model.screener

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The client's screeners (multiscreener/screener). */
data class ScreenerInfoResDataModel(
    val screeners: List<ScreenerInfoResModel>? = null
) : BaseResponseModel()
