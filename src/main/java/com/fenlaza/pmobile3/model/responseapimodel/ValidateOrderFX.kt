package com.fenlaza.pmobile3.model.responseapimodel

/** The answer to an FX order validation; data is the order's auth token, sent back on submit. */
data class ValidateOrderFX(val data: String? = null) : BaseResponseModel()
