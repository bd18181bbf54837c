package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/**
 * The client's smart portfolio info (smart/smartportfolio/holdings/clientinfo). The reply wraps
 * the client in data, which has the same shape as the envelope.
 */
data class ClientRefNoModel(
    val data: ClientRefNoModel? = null,
    val roboClientRefNo: String? = null
) : BaseResponseModel()
