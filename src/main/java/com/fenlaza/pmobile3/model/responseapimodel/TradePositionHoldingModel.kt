package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionHoldingModel(
    val needDisclaimers: Boolean? = null,
    val lastUpdated: String = "",
    val total_mktValue: String? = null,
    val currency: String? = null,
    val total: String? = null,
    val unrealizedPLtotalPercent: String? = null,
    val holdings: List<String>? = null,
    val disclaimers: List<DisclaimerModel>? = null
) : BaseResponseModel()
