package com.fenlaza.pmobile3.model.responseapimodel

/** The account detail rows of a trading account. */
data class TradeAccountDetailModel(val accountDetails: ArrayList<AccountDetail>? = null) : BaseResponseModel()
