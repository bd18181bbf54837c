package com.fenlaza.pmobile3.model.responseapimodel

/** The counter id of a feed code on an exchange. */
data class CounterItemModel(val counterID: String? = null) : BaseResponseModel()
