package com.fenlaza.pmobile3.model.responseapimodel

/** The answer to a touch ID registration: the user id it was registered for. */
data class TouchIDModel(val userID: String? = null) : BaseResponseModel()
