package com.fenlaza.pmobile3.model.responseapimodel

data class TradePositionModel(
    val profitLoss: List<String>? = null,
    val disclaimers: List<DisclaimerModel>? = null,
    val needDisclaimer: Boolean? = null
) : BaseResponseModel()
