package com.fenlaza.pmobile3.model.screener

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** Whether the screener is enabled for the client (multiscreener/enablestatus). */
data class ScreenerStatusEnableModel(
    val enable: Boolean? = null
) : BaseResponseModel()
