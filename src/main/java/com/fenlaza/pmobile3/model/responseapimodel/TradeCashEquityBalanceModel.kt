package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.Ledger

data class TradeCashEquityBalanceModel(
    val ledgers: List<Ledger>? = null,
    val termsAndCondition: String? = null
) : BaseResponseModel()
