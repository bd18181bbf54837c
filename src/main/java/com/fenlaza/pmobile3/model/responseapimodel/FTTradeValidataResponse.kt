package com.fenlaza.pmobile3.model.responseapimodel

/**
 * The answer to an FT order validation or submit: data is the order's auth token, sent back on
 * submit; orderRefNo is the submitted order's reference.
 */
data class FTTradeValidataResponse(
    val data: String? = null,
    val orderRefNo: String? = null
) : BaseResponseModel()
