package com.fenlaza.pmobile3.model.responseapimodel

/** The banks (or group accounts) a withdrawal can be paid to. */
data class TradeWithdrawBankModel(val data: ArrayList<TradeWithdrawBankDataModel>? = null) : BaseResponseModel()
