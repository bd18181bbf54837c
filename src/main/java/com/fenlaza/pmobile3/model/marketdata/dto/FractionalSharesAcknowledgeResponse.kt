/*
 * Response model on BaseResponseModel that carries only a nullable message.
 */
package com.fenlaza.pmobile3.model.marketdata.dto

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

data class FractionalSharesAcknowledgeResponse(
    val message: String?
) : BaseResponseModel()
