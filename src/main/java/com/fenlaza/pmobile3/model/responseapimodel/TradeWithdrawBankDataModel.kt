package com.fenlaza.pmobile3.model.responseapimodel

data class TradeWithdrawBankDataModel(
    val code: Boolean? = null,
    val displayName: String = ""
)
