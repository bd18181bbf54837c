package com.fenlaza.pmobile3.model.responseapimodel

/** The withdrawal actions offered for a currency. */
data class TradeWithdrawActionModel(val data: ArrayList<TradeWithdrawActionDataModel>? = null) : BaseResponseModel()
