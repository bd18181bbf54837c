package com.fenlaza.pmobile3.model.responseapimodel

data class OrderHistoryModel(
    val orders: String? = null
) : BaseResponseModel()
