package com.fenlaza.pmobile3.model

import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel

/** The FX invest transactions and the online withdrawals of the transaction history. */
data class TransactionHistoryInvestModel(
    val data: TransactionHistoryInvest? = null
) : BaseResponseModel() {
    data class TransactionHistoryInvest(
        val fxInvest: List<FxInvest>? = null,
        val onlineWithdrawal: List<FxInvest>? = null
    )
}
