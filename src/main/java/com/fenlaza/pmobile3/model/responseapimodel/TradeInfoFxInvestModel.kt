package com.fenlaza.pmobile3.model.responseapimodel

import com.fenlaza.pmobile3.model.Action
import com.fenlaza.pmobile3.model.OrderTypeTrade

/** The FX invest trade ticket's information for one currency pair. */
data class TradeInfoFxInvestModel(
    val data: TradeInfoFxInvestData? = null
) : BaseResponseModel()

/** The pair, its actions and order types, the prices (updated by the price feed) and the ledgers. */
data class TradeInfoFxInvestData(
    val symbol: String? = null,
    val actions: List<Action>? = null,
    val orderTypes: List<OrderTypeTrade>? = null,
    var bidPrice: String? = null,
    var askPrice: String? = null,
    val unitMultiplier: String? = null,
    val noOfDecimalsDisplay: Int? = null,
    val passwordRequired: Boolean? = null,
    val ledgerBalances: List<FxInvestLedgerBalance>? = null
)

/** A currency ledger of the FX invest account, and whether it can be traded from. */
data class FxInvestLedgerBalance(
    val currency: String? = null,
    val ledgerBalance: String? = null,
    val isTransactionAllowed: Boolean? = null
)
