package com.fenlaza.pmobile3.model.robo

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The smart portfolio types, and the one suggested to the client. */
data class PortfolioPSPTypeResponse(
    val pspTypes: List<PortfolioPSPType>? = null,
    val suggestion: PortfolioPSPType? = null
) : BaseResponseModel()
