/*
 * Opens the fund order detail dialog for one order inside the given TabTradeOrders fragment. Its
 * callback opens the fund withdraw-or-cancel dialog and passes the fee flag through.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import com.fenlaza.pmobile3.model.responseapimodel.TradeOrderDetailModel
import com.fenlaza.pmobile3.ui.common.DialogOrderDetailFund
import com.fenlaza.pmobile3.ui.common.DialogWithDrawCancelFund

internal class FundOrderDetailLauncher(
    private val model: TradeOrderDetailModel,
    private val orders: TabTradeOrders
) {
    fun show() {
        DialogOrderDetailFund.newInstance(
            model,
            FundOrderDetailRefreshAction(orders),
            ::showWithdrawDialog
        ).show(orders.childFragmentManager, "DIALOG_ORDER_DETAIL")
    }

    private fun showWithdrawDialog(isFeeDialog: Boolean) {
        // Shown through the same child fragment manager as the detail dialog.
        DialogWithDrawCancelFund.newInstance(model, isFeeDialog)
            .show(orders.childFragmentManager, "DIALOG_AMEN_WITHDRAW")
    }
}
