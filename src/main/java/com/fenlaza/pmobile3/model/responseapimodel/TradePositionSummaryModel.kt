package com.fenlaza.pmobile3.model.responseapimodel

/** The futures/FX net positions, grouped by product. */
data class TradePositionSummaryModel(val data: TradeSummaryDataModel? = null) : BaseResponseModel()
