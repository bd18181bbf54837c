package com.fenlaza.pmobile3.model.responseapimodel

/** The address of an MT5 CFD web page. */
data class Mt5CfdResponse(val url: String? = null) : BaseResponseModel()
