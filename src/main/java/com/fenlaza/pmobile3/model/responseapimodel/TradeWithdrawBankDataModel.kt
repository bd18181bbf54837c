package com.fenlaza.pmobile3.model.responseapimodel

data class TradeWithdrawBankDataModel(
    val displayName: String = "",
    val code: String? = null
)
