package com.fenlaza.pmobile3.model.responseapimodel

/** The dates that have past orders (orderDate from the bond service, dates from the order API). */
data class OrderDateModel(
    val orderDate: List<Date>? = null,
    val dates: List<Date>? = null
) : BaseResponseModel()
