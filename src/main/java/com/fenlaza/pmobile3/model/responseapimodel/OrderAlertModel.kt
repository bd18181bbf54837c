package com.fenlaza.pmobile3.model.responseapimodel

/** The client's order alerts, with the time stamp to ask for newer ones from. */
data class OrderAlertModel(
    val orderAlerts: List<OrderAlert>? = null,
    val timeStamp: String? = null
) : BaseResponseModel()
