package com.fenlaza.pmobile3.model.responseapimodel

/** The futures/FX account detail. */
data class TradeAccountDetailFeatureFxModel(val data: AccountDetailFeatureFxDataModel? = null) : BaseResponseModel()
