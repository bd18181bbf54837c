package com.fenlaza.pmobile3.model.responseapimodel

/** The address of the cash balance web page. */
data class MeCurrencyModel(val url: String? = null) : BaseResponseModel()
