package com.fenlaza.pmobile3.model.responseapimodel

data class TradeWithdrawAmountModel(
    val data: Data? = null
) : BaseResponseModel()
