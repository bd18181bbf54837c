package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.Ledger

/** The amounts a futures/FX account can withdraw. */
data class TradeWithdrawAmountModel(
    val data: TradeWithdrawAmountData? = null
) : BaseResponseModel()

/** The account's ledgers, and whether the withdrawal asks for the password. */
data class TradeWithdrawAmountData(
    val passwordRequired: Boolean? = null,
    val ledgers: List<Ledger>? = null
)
