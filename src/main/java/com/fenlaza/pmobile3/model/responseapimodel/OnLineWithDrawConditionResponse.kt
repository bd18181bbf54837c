package com.fenlaza.pmobile3.model.responseapimodel

/** The terms and conditions text of an online withdrawal. */
data class OnLineWithDrawConditionResponse(val data: String? = null) : BaseResponseModel()
