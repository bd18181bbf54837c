package com.fenlaza.pmobile3.model.responseapimodel

data class OrderAlertModel(
    val isLoading: Boolean? = null
) : BaseResponseModel()
