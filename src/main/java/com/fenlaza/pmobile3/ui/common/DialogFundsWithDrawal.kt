package com.fenlaza.pmobile3.ui.common

import com.fenlaza.pmobile3.model.responseapimodel.TransactionHistoryModelFundWithdrawal

/**
 * The detail of a fund withdrawal in the FX invest transaction history: the non-FX variant of
 * [DialogTransactionDetailFxInvest] (withdrawal type as title, the detail grid, no history and no
 * amend or withdraw buttons).
 */
object DialogFundsWithDrawal {
    @JvmStatic
    fun newInstance(orderDetailArg: TransactionHistoryModelFundWithdrawal): DialogTransactionDetailFxInvest =
        DialogTransactionDetailFxInvest.newInstance(false, orderDetailArg) { }
}
